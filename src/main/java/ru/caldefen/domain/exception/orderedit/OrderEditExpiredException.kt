/*
 * Signals that an order edit has expired and exposes the given nullable message.
 */
package ru.caldefen.domain.exception.orderedit

import ru.caldefen.common.domain.exception.DomainException

class OrderEditExpiredException(
    override val message: String?
) : DomainException()
