/*
 * Signals a failed favorite change; the overridden message property returns the text given here.
 */
package ru.caldefen.domain.exception.catalog

import ru.caldefen.common.domain.exception.DomainException

class ChangeFavoriteException(override val message: String?) : DomainException()
