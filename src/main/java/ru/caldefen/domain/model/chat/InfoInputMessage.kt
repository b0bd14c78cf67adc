/*
 * Chat message whose content is an optional informational text.
 */
package ru.caldefen.domain.model.chat

interface InfoInputMessage : ChatInputMessage {
    val infoText: String?
}
