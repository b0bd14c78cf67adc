/*
 * Contract for checking a card number string, returning true when valid.
 */
package app.validation3

interface CardValidator {
    fun validate(cardNumber: String): Boolean
}
