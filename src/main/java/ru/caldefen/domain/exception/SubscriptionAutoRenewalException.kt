/*
 * A domain error whose nullable message is kept in the override, while DomainException gets no
 * arguments.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class SubscriptionAutoRenewalException(override val message: String?) : DomainException()
