/*
 * A domain error whose required message overrides message and is also passed to DomainException.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class SubscriptionNotFoundedException(override val message: String) : DomainException(message)
