package ru.caldefen.common.domain.exception.systemservices

import ru.caldefen.common.domain.exception.DomainException

/**
 * The system services the location lookup needs are not available on the device; the message is
 * shown in a dialog.
 */
class SystemServicesUnavailableException(message: String) : DomainException(message)
