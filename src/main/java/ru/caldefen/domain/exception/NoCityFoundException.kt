/*
 * A domain error with no constructor parameters and no message of its own.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class NoCityFoundException : DomainException()
