/*
 * Wraps a File to be sent, exposed as the ChatFileSource file.
 */
package app.chat2

import app.chat.ChatFileSource
import java.io.File

data class SendingFileMessageChat(override val file: File) : ChatFileSource
