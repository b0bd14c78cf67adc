/*
 * Marker message type that adds nothing to the base contract.
 */
package ru.caldefen.domain.model.chat

interface UploadFileMessage : ChatInputMessage
