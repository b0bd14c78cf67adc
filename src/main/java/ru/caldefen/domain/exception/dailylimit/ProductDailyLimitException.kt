package ru.caldefen.domain.exception.dailylimit

/**
 * The server refused a product because its daily limit is reached; the message says which.
 */
class ProductDailyLimitException(override val message: String) : Exception(message)
