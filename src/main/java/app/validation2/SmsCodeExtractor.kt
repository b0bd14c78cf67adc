/*
 * Returns the first 4 to 6 consecutive digits found in an SMS text, or an empty string if none.
 */
package app.validation2

import app.validation.SmsCodeValidator
import kotlin.text.Regex

class SmsCodeExtractor : SmsCodeValidator {
    override fun extractCode(smsMessage: String): String {
        val codeRegex = Regex("[0-9]{4,6}")
        return codeRegex.find(smsMessage)?.value ?: ""
    }

    companion object
}
