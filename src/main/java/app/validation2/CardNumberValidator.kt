/*
 * Accepts any non-null card number longer than 12 characters; only the length is checked.
 */
package app.validation2

import app.validation.CardValidator

class CardNumberValidator : CardValidator {
    override fun isValid(cardNumber: String?): Boolean {
        return cardNumber != null && cardNumber.length > 12
    }

    companion object
}
