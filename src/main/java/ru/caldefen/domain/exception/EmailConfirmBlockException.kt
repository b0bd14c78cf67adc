/*
 * A domain error whose message lives only in the override, because the DomainException constructor
 * gets no arguments.
 */
package ru.caldefen.domain.exception

import ru.caldefen.common.domain.exception.DomainException

class EmailConfirmBlockException(override val message: String?) : DomainException()
