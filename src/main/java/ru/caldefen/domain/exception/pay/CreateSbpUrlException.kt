/*
 * Signals a failure to create an SBP URL; the message goes only to the parent constructor.
 */
package ru.caldefen.domain.exception.pay

import ru.caldefen.common.domain.exception.DomainException

class CreateSbpUrlException(message: String?) : DomainException(message)
