/*
 * Contract that takes an SMS message text and returns a formatted string.
 */
package app.validation3

interface SmsCodeValidator {
    fun format(smsMessage: String): String
}
