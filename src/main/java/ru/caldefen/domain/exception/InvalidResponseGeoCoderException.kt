/*
 * A domain error that always has the fixed message "Address not founded".
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class InvalidResponseGeoCoderException : DomainException("Address not founded")
