/*
 * Rejects a disallowed chat file type; its text is placed after the parent's fixed upload-error
 * prefix.
 */
package ru.caldefen.domain.exception.chat

class ChatFileTypeNotAllowedException(private val errorMessage: String = "") : ChatFileUploadError(errorMessage)
