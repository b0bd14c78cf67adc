/*
 * Checks that ZalmeLiaMapper.mapCartResponse turns a BasicResponse into a cart result. A
 * successful response yields a cart model plus the response warnings mapped to ScanResultCode
 * values. A failed response yields no cart, only the error code and message. The mapper needs a
 * MeasureFormatter built over the Robolectric application, so the class runs under the Robolectric
 * runner.
 */
package app.mapper

import app.model.common.ScanResultCode
import app.shop.utils.MeasureFormatter
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.base.ErrorResponse
import ru.caldefen.data.remote.response.common.WarningDto
import ru.caldefen.data.remote.response.zalmelia.cart.SumDto
import ru.caldefen.data.remote.response.zalmelia.cart.SydaDorDto
import ru.caldefen.data.remote.response.zalmelia.product.ObveDexDto

@RunWith(RobolectricTestRunner::class)
class ZalmeLiaMapperTest {

    private val mapper = ZalmeLiaMapper(MeasureFormatter(RuntimeEnvironment.getApplication()))

    /**
     * The second field is the code string that the mapper is expected to turn into
     * ScanResultCode.MARK_PIECE_IS_EMPTY_CODE.
     */
    private val warning = WarningDto("Marking code is missing", "mark_piece_is_empty")

    /**
     * Every product has the same fields apart from the article, so only the article tells basket
     * entries apart.
     */
    private fun product(article: String) = ObveDexDto(article, 1, "kg", "Apples", null, 99.5, 2.0, null)

    @Test
    fun aSuccessfulCartResponseGivesTheCartWithTheAddedProductAndKeepsWarnings() {
        val cart = SydaDorDto(
            basket = listOf(product("100"), product("200")),
            cityId = 7,
            zalmeliaEnd = "05.03.2024 14:07:09",
            zalmeliaLeft = 300,
            shopId = "shop",
            addedProductArticle = "200",
            sum = SumDto(basket = 199.0, cnt = 2),
            refs = null,
            isWalletPayNeedVerify = null
        )

        // The one warning travels with the response and must survive the mapping even though the
        // result is successful.
        val result = mapper.mapCartResponse(BasicResponse(result = true, data = cart, warnings = listOf(warning)))

        assertTrue(result.isSuccessful)
        val model = result.cartModel!!
        // addedProductArticle chooses which basket entry becomes actionedProduct: with articles
        // 100 and 200 and "200" added, the second entry is expected.
        assertEquals("200", model.actionedProduct?.article)
        // totalCost and numberOfProducts are expected from sum (199.0 and 2), not counted from the
        // basket.
        assertEquals(199.0, model.totalCost, 0.0)
        assertEquals(2, model.numberOfProducts)
        // zalmeliaEnd is written day first, then month, year and time, and is expected back as the
        // matching LocalDateTime.
        assertEquals(LocalDateTime.of(2024, 3, 5, 14, 7, 9), model.sessionExpiresAt)
        assertEquals(ScanResultCode.MARK_PIECE_IS_EMPTY_CODE, result.warnings.single().error)
    }

    @Test
    fun aFailedCartResponseGivesTheErrorCodeAndMessage() {
        val result = mapper.mapCartResponse(
            BasicResponse(result = false, error = ErrorResponse("Not found", "product_not_found"))
        )

        assertFalse(result.isSuccessful)
        assertNull(result.cartModel)
        // The code string of the ErrorResponse is expected as a ScanResultCode, and its text as
        // errorMessage.
        assertEquals(ScanResultCode.PRODUCT_NOT_FOUND, result.error)
        assertEquals("Not found", result.errorMessage)
    }
}
