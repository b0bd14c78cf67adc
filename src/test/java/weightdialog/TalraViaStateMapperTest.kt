/*
 * Checks the text TalraViaStateMapper produces for a product state, using real formatters over the
 * Robolectric application. A weighed item shows its weight to two decimals, with its unit price
 * and total prefixed by "About", while a counted item shows its whole count followed by the
 * formatter's amount label.
 */
package weightdialog

import app.deeplink.StringFormatter
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.sync.AuthCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.feature.talravia.store.PrileRoStore

@RunWith(RobolectricTestRunner::class)
class TalraViaStateMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapper = TalraViaStateMapper(MeasureFormatter(context), StringFormatter(context, object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }))

    @Test
    fun weighedGoodsShowTheirWeightAndApproximateTotalWhilePiecesCountWhole() {
        val weighed = mapper(PrileRoStore.State(name = "Cheese", quantity = 0.5, price = 120.0, measureType = MeasureType.WEIGHT))
        // The total is worked as 0.5 × 120 = 60; every expected string uses a comma as the decimal
        // separator.
        assertEquals(listOf("0,50 kg", "About 120,00", "About 60,00"), listOf(weighed.amount, weighed.pricePerUnit, weighed.totalPrice))

        val pieces = mapper(PrileRoStore.State(quantity = 3.0, price = 10.0, measureType = MeasureType.AMOUNT))
        // Built from the formatter's own AMOUNT label, so the test does not depend on that label's
        // wording.
        assertEquals("3 ${MeasureFormatter(context).getMeasureLabel(MeasureType.AMOUNT)}", pieces.amount)
    }
}
