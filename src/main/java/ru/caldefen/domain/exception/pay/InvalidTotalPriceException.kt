/*
 * Signals an invalid total price; it takes no arguments and carries no message.
 */
package ru.caldefen.domain.exception.pay

import ru.caldefen.common.domain.exception.DomainException

class InvalidTotalPriceException : DomainException()
