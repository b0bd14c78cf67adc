/*
 * A domain error with a required message that overrides message and is not passed to
 * DomainException.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class EmptyQrCodeException(override val message: String) : DomainException()
