// Stand-in for the voice-assistant SDK's Response (the SDK is not served): a dialog backend's answer with its replies.
package com.lorvato.aimybox.model

import com.lorvato.aimybox.model.reply.Reply

interface Response {
    val query: String?
    val action: String?
    val intent: String?
    val question: Boolean?
    val replies: List<Reply>
}
