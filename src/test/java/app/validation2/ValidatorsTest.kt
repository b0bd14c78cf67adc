/*
 * Runs each validator on values just inside and just outside its rule. An AuthCallback keeps the
 * failures reported to it, so the birth date test can count them.
 */
package app.validation2

import app.sync.AuthCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sign-up and profile validators: age from 14, card number length, password and phone formats, SMS code.
 */
class ValidatorsTest {

    /**
     * Filled by onFailure below. JUnit makes a new instance for each test, so the list starts
     * empty.
     */
    private val failures = mutableListOf<Throwable>()
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) { failures += error }
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    /**
     * Formats today's date moved back by years and forward by plusDays as dd.MM.yyyy, so
     * yearsAgo(14, 1) is the day before the fourteenth birthday.
     */
    private fun yearsAgo(years: Int, plusDays: Int = 0): String {
        val date = Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_MONTH, plusDays) }
        return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date.time)
    }

    @Test
    fun birthDateIsValidFromTheFourteenthBirthdayOn() {
        val validator = BirthDateValidator(logger)
        assertTrue(validator.isValid(yearsAgo(14)))
        // One day later makes the person one day short of 14, which is rejected.
        assertFalse(validator.isValid(yearsAgo(14, plusDays = 1)))
    }

    @Test
    fun anUnreadableBirthDateIsReportedAndRejected() {
        // Slashes instead of dots make the date unreadable. The validator returns false and
        // reports the failure to onFailure exactly once.
        assertFalse(BirthDateValidator(logger).isValid("31/12/2000"))
        assertEquals(1, failures.size)
    }

    @Test
    fun cardNumberNeedsMoreThanTwelveCharacters() {
        // Thirteen characters pass and twelve fail, so the shortest valid length is 13; null is
        // rejected.
        assertTrue(CardNumberValidator().isValid("1234567890123"))
        assertFalse(CardNumberValidator().isValid("123456789012"))
        assertFalse(CardNumberValidator().isValid(null))
    }

    @Test
    fun passwordAndPhoneFollowTheirFormats() {
        assertTrue(PasswordFormatValidator().isValid("abc12"))
        assertFalse(PasswordFormatValidator().isValid("ab1"))
        // Five characters pass and three fail, and a space is rejected even in an otherwise long
        // password.
        assertFalse(PasswordFormatValidator().isValid("pass word"))
        assertTrue(PhoneNumberValidator().isValid("+79001234567"))
        // Only the compact form, a plus followed by digits, passes; spaces and dashes fail.
        assertFalse(PhoneNumberValidator().isValid("+7 900 123-45-67"))
    }

    @Test
    fun smsCodeIsTheFirstRunOfFourToSixDigits() {
        assertEquals("483920", SmsCodeExtractor().extractCode("Your code 483920, valid 5 min"))
        // A two-digit number does not match, and no match gives an empty string rather than null.
        assertEquals("", SmsCodeExtractor().extractCode("No code here 12"))
    }
}
