/*
 * Marker interface placing these replies under the library's Reply type.
 */
package app.reply

import com.lorvato.aimybox.model.reply.Reply

interface SparReply : Reply
