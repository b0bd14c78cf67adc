/*
 * Pins the arithmetic of PriceUtils: splitting a price into a whole part and a two-digit
 * fractional part, and totals that depend on the measure type, an optional weight and a per-100 g
 * flag. The PriceUtils under test wraps a StringFormatter built on the Robolectric application,
 * with an AuthCallback whose every method does nothing, so any failure it is told about is
 * dropped.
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
class PriceUtilsTest {

    private val priceUtils = PriceUtils(StringFormatter(RuntimeEnvironment.getApplication(), object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }))

    @Test
    fun priceSplitsIntoWholeAndTwoDecimalParts() {
        assertEquals("12", priceUtils.splitPrice(12.5).integerPart)
        assertEquals("50", priceUtils.splitPrice(12.5).decimalPart)
        // At two decimal places 0.004 is zero, so the whole part is 0 and the fractional part is
        // padded to two zeros.
        assertEquals("0", priceUtils.splitPrice(0.004).integerPart)
        assertEquals("00", priceUtils.splitPrice(0.004).decimalPart)
    }

    @Test
    fun totalFollowsTheMeasure() {
        // A per-100 g price is scaled to the kilogram.
        assertEquals(1000.0, priceUtils.calcTotal(2.0, MeasureType.WEIGHT, 50.0, null, true), 1e-9)
        // The first total above works out as 2 × 50 × 10 = 1000. Per piece the total is quantity ×
        // price, 3 × 10 = 30; a weight of 0.5 halves it to 15, a weight of 0.0 is ignored like
        // null instead of zeroing it, and UNDEFINED gives 0 whatever the other inputs are.
        assertEquals(30.0, priceUtils.calcTotal(3.0, MeasureType.AMOUNT, 10.0, null, false), 1e-9)
        assertEquals(15.0, priceUtils.calcTotal(3.0, MeasureType.AMOUNT, 10.0, 0.5, false), 1e-9)
        assertEquals(30.0, priceUtils.calcTotal(3.0, MeasureType.AMOUNT, 10.0, 0.0, false), 1e-9)
        assertEquals(0.0, priceUtils.calcTotal(3.0, MeasureType.UNDEFINED, 10.0, 1.0, false), 1e-9)
    }

    @Test
    fun basePriceOfAPieceWithoutAWeightIsItsPrice() {
        assertEquals(10.0, priceUtils.calcBasePrice(MeasureType.AMOUNT, 10.0), 1e-9)
    }

    @Test
    fun amountTreatsAZeroWeightAsOne() {
        // calcAmount follows the same zero-weight rule as calcTotal, so 3 × 10 stays 30.
        assertEquals(30.0, priceUtils.calcAmount(3.0, MeasureType.AMOUNT, 10.0, 0.0, false), 1e-9)
    }
}
