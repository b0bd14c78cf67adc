/*
 * Base chat upload error that prefixes its detail before passing it on, so an empty detail gives
 * "Chat file upload error " with a trailing space.
 */
package ru.caldefen.domain.exception.chat

import ru.caldefen.domain.exception.FileException

open class ChatFileUploadError(fileErrorMessage: String) : FileException("Chat file upload error $fileErrorMessage")
