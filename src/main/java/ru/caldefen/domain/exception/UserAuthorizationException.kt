/*
 * An authorization failure that carries an AuthorizationResult, UNKNOWN by default, and an
 * optional message, and passes both to the BaseThrowable constructor.
 */
package ru.caldefen.domain.exception

import app.access.AuthorizationResult
import ru.caldefen.domain.exception.model.BaseThrowable

class UserAuthorizationException(
    val errorType: AuthorizationResult = AuthorizationResult.UNKNOWN,
    override val message: String? = null
) : BaseThrowable(
    errorType,
    message
)
