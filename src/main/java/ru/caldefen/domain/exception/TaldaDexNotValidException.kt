/*
 * A domain error that passes its nullable message to DomainException without overriding the
 * property.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class TaldaDexNotValidException(message: String?) : DomainException(message)
