/*
 * Text message with flags for whether it was sent and read.
 */
package ru.caldefen.domain.model.chat

interface UserInputMessage : TextInputMessage {
    val isSent: Boolean
    val isRead: Boolean
}
