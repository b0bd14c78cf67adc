/*
 * A domain error whose message defaults to null and is passed to DomainException.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class EmailTakenException(override val message: String? = null) : DomainException(message)
