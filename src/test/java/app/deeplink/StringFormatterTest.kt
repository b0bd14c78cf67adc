/*
 * Checks StringFormatter's text output under Robolectric's default resources: quantities with a
 * measure suffix, a negated discount, a delivery price that reads Free at zero, and parsing of
 * typed numbers. The AuthCallback passed in adds each cause given to onCancel to failures, which
 * the parsing test counts to see that bad input was reported.
 */
package app.deeplink

import app.product.state.MeasureType
import app.sync.AuthCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringFormatterTest {

    /**
     * Filled only by onCancel; JUnit makes a new test instance per method, so the count in the
     * parsing test sees only that test's reports.
     */
    private val failures = mutableListOf<Throwable>()
    private val formatter = StringFormatter(RuntimeEnvironment.getApplication(), object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) {
            failures += cause
        }
    })

    @Test
    fun quantityDropsTrailingZerosAndUsesTheMeasure() {
        assertEquals("2 pcs", formatter.formatQuantity(2.0, MeasureType.AMOUNT))
        // Trailing zeros are dropped, so 2.0 shows as 2 while 0.113 keeps three digits with a
        // comma separator; BOTH is shown in kilograms, like WEIGHT.
        assertEquals("0,113 kg", formatter.formatQuantity(0.113, MeasureType.WEIGHT))
        assertEquals("1 kg", formatter.formatQuantity(1.0, MeasureType.BOTH))
        assertEquals("Amount undefined", formatter.formatQuantity(5.0, MeasureType.UNDEFINED))
    }

    @Test
    fun discountIsNegatedAndZeroIsHidden() {
        assertEquals("", formatter.formatDiscount(0.0))
        assertEquals("-10,50 ₽", formatter.formatDiscount(10.5))
    }

    @Test
    fun typedNumbersAcceptACommaAndFallBackOnGarbage() {
        assertEquals(1.5, formatter.parseLocalizedNumber("1,5", 0.0), 0.0)
        // Unparseable text returns the given default and reports exactly one failure through
        // onCancel, while the comma form 1,5 parses without a report.
        assertEquals(7.0, formatter.parseLocalizedNumber("abc", 7.0), 0.0)
        assertEquals(1, failures.size)
    }

    @Test
    fun deliveryIsFreeOnlyAtZero() {
        assertEquals("Free", formatter.formatDeliveryPrice(0.0))
        assertEquals("149,00 ₽", formatter.formatDeliveryPrice(149.0))
    }
}
