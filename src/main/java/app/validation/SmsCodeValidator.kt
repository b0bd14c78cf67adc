package app.validation

/**
 * Takes the confirmation code out of an SMS text; empty when there is none.
 */
interface SmsCodeValidator {
    fun extractCode(smsMessage: String): String
}
