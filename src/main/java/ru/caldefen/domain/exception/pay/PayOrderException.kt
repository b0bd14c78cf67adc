/*
 * Signals a payment failure with an optional message and a private code that callers cannot read.
 */
package ru.caldefen.domain.exception.pay

import ru.caldefen.common.domain.exception.DomainException

class PayOrderException(
    override val message: String? = null,
    private val code: String? = null
) : DomainException()
