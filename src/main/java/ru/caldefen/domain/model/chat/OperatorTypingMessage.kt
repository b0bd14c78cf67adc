/*
 * Marker message type with only the base id and timestamp.
 */
package ru.caldefen.domain.model.chat

interface OperatorTypingMessage : ChatInputMessage
