package app.validation

/**
 * Tells whether a card number is acceptable; null is not.
 */
interface CardValidator {
    fun isValid(cardNumber: String?): Boolean
}
