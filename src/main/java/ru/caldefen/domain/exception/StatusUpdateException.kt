/*
 * A domain error whose nullable message is overridden and also passed to DomainException.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class StatusUpdateException(override val message: String?) : DomainException(message)
