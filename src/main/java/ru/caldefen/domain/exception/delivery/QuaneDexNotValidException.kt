/*
 * Extends plain Exception rather than DomainException, so a catch of DomainException does not
 * catch it.
 */
package ru.caldefen.domain.exception.delivery

class QuaneDexNotValidException(override val message: String) : Exception(message)
