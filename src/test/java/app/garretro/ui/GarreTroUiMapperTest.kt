/*
 * Runs GarreTroUiMapper with the real QuantityFormatter and PriceValuesFormatter, on a
 * StringFormatter built over the Robolectric application. The tests check that piece counts lose
 * their fraction, that weights keep theirs with a comma, and that the total price splits into
 * whole and two-digit decimal parts after rounding.
 */
package app.garretro.ui

import app.deeplink.StringFormatter
import app.shop.utils.MeasureFormatter
import app.sync.AuthCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceModel

/**
 * A row of the replacement list: the amount with its measure, and the price split into whole and
 * decimal parts.
 */
@RunWith(RobolectricTestRunner::class)
class GarreTroUiMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * StringFormatter needs a callback; every method here does nothing.
     */
    private val stringHelper = StringFormatter(context, object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    })
    private val mapper = GarreTroUiMapper(
        QuantityFormatter(stringHelper, MeasureFormatter(context)),
        PriceValuesFormatter(stringHelper),
    )

    @Test
    fun piecesAreTruncatedAndPriceIsSplit() {
        // 2.9 pieces show as 2, so the fraction is dropped, not rounded. 1234.5 splits into "1234"
        // and "50", with the decimals padded to two digits.
        val row = mapper(product(amount = 2.9, measure = "pcs", totalPrice = 1234.5))
        assertEquals("2 pcs", row.amountFormatted)
        assertEquals("/pcs", row.measure)
        assertEquals("1234", row.price)
        assertEquals("50", row.priceDecimals)
    }

    @Test
    fun weightKeepsItsFractionAndPriceRoundsUp() {
        // 99.999 rounds to 100.00, so the carry moves into the whole part and the decimals become
        // "00". The weight 1.5 kg keeps its fraction with a comma.
        val row = mapper(product(amount = 1.5, measure = "kg", totalPrice = 99.999))
        assertEquals("1,5 kg", row.amountFormatted)
        assertEquals("100", row.price)
        assertEquals("00", row.priceDecimals)
    }

    /**
     * Only amount, measure and totalPrice vary between rows; every other argument is the same.
     */
    private fun product(amount: Double, measure: String, totalPrice: Double) =
        ProductsForReplaceModel("1", "Milk", amount, measure, totalPrice, "", false)
}
