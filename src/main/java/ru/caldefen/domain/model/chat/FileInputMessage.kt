/*
 * Chat message carrying a file, with optional full and thumbnail URLs.
 */
package ru.caldefen.domain.model.chat

interface FileInputMessage : ChatInputMessage {
    val url: String?
    val thumbUrl: String?
}
