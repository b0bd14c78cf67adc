/*
 * Open base type that pairs a message with an AuthorizationResult; that result is private, so
 * subclasses cannot read it.
 */
package ru.caldefen.domain.exception.model

import app.access.AuthorizationResult
import ru.caldefen.common.domain.exception.DomainException

open class BaseThrowable(
    private val errorType: AuthorizationResult,
    override val message: String?
): DomainException(message)
