/*
 * An IOException whose optional message and cause both default to null and go to IOException.
 */
package ru.caldefen.domain.exception

import java.io.IOException

class RequestException(
    message: String? = null,
    cause: Throwable? = null
) : IOException(
    message,
    cause
)
