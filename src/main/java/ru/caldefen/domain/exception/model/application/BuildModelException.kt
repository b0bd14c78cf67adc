/*
 * Signals that building a model failed; the given message overrides the parent's property.
 */
package ru.caldefen.domain.exception.model.application

import ru.caldefen.common.domain.exception.DomainException

class BuildModelException(override val message: String?): DomainException()
