/*
 * Checks that VaProductMapper turns a VaProduct into a display model. The mapper is built once
 * from a Robolectric application context, a MeasureFormatter, hint and sticker mappers, and a
 * StringFormatter whose AuthCallback ignores every call. A single test maps a weighed product and
 * then a zero-priced piece, and expects the measure type to follow the unit label that keys the
 * units map.
 */
package app.product.mapper

import app.deeplink.StringFormatter
import app.mapper3.HintMapper
import app.mapper3.StickerMapper
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.sync.AuthCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.voiceassistant.product.VaProduct

@RunWith(RobolectricTestRunner::class)
class VaProductMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same formatter instance is passed to the mapper and supplies the weightLabel and
     * amountLabel keys below, so the test's unit keys come from the instance the mapper receives.
     */
    private val measures = MeasureFormatter(context)
    private val mapper = VaProductMapper(
        context, measures, HintMapper(), StickerMapper(),
        StringFormatter(context, object : AuthCallback {
            override fun onSuccess(token: String) = Unit
            override fun onFailure(error: Throwable) = Unit
            override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
            override fun onCancel(cause: Throwable) = Unit
        })
    )

    @Test
    fun weighedProductShowsItsWeightPriceAndPhotosWhileAFreePieceIsMarkedZeroPriced() {
        val cheese = VaProduct(
            id = "7", name = "Cheese", price = 89.9, priceWeight = 89.9, isDispPer100 = true,
            units = mapOf(measures.weightLabel to MeasureParams(minAvailable = 0.1)),
            photoUrl = "main.png", photoUrls = listOf("side.png"), reviews = 4, protein = 25.0
        )
        // The two flags are passed by position; the second call swaps them and expects
        // isBraroTixFeatureEnabled to be true.
        val model = mapper(cheese, true, false)
        assertEquals(MeasureType.WEIGHT, model.measureType)
        // isDispPer100 is true, so the price text is expected to end with the per-100 suffix; the
        // price text is also the assertion message, so a failure prints the actual value.
        assertTrue(model.price, model.price.endsWith("Per 100"))
        // The main photo comes first and the extra photoUrls follow, giving two entries and so
        // isMultiPhotos true.
        assertEquals(listOf("main.png", "side.png"), model.photoUrls)
        assertTrue(model.isMultiPhotos)
        assertEquals(listOf(4, 25.0, true), listOf(model.reviewsCount, model.protein, model.isRatingEnabled))
        assertFalse(model.isProductWithZeroPrice)

        // Only id, units and photo are set, so the gift keeps the constructor defaults for
        // everything else and is expected to map as zero priced with a single photo.
        val gift = mapper(VaProduct(id = "8", units = mapOf(measures.amountLabel to MeasureParams()), photoUrl = "gift.png"), false, true)
        assertEquals(MeasureType.AMOUNT, gift.measureType)
        assertEquals(listOf("gift.png"), gift.photoUrls)
        assertEquals(listOf(true, false, true), listOf(gift.isProductWithZeroPrice, gift.isMultiPhotos, gift.isBraroTixFeatureEnabled))
    }
}
