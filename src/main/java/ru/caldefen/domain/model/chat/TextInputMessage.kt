/*
 * Chat message whose content is an optional text string.
 */
package ru.caldefen.domain.model.chat

interface TextInputMessage : ChatInputMessage {
    val text: String?
}
