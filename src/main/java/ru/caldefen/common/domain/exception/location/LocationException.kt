package ru.caldefen.common.domain.exception.location

import ru.caldefen.common.domain.exception.DomainException

/**
 * The device location could not be read; the message is shown to the user.
 */
class LocationException(message: String) : DomainException(message)
