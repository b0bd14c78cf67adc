/*
 * Outgoing text whose chatTitle returns the message text itself.
 */
package app.chat2

import app.chat.ChatNamed

data class SendingMessageChat(val message: String) : ChatNamed {
    override val chatTitle: String
        get() = message
}
