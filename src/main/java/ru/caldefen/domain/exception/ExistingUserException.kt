/*
 * A domain error that carries no message or other data of its own.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class ExistingUserException : DomainException()
