/*
 * Signals an invalid order id; the message defaults to null and is passed to the parent.
 */
package ru.caldefen.domain.exception.pay

import ru.caldefen.common.domain.exception.DomainException

class InvalidOrderIdException(
    override val message: String? = null
) : DomainException(message)
