/*
 * An open IllegalArgumentException subclass built from an optional message and code.
 */
package ru.caldefen.common.domain.exception

open class DomainException(
    message: String? = null,
    code: String? = null
) : IllegalArgumentException(message) {
    private val errorCode: String? = code
}
