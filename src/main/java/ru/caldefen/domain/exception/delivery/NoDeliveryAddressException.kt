/*
 * Signals a missing delivery address; the message is non-null and is also passed to the parent.
 */
package ru.caldefen.domain.exception.delivery

import ru.caldefen.common.domain.exception.DomainException

class NoDeliveryAddressException(
    override val message: String
) : DomainException(message)
