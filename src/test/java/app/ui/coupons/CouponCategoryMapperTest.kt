/*
 * Checks that CouponCategoryMapper turns coupon categories into list items. An empty input gives
 * only the EmptyList item. A category gives its Header, then its coupons with their validity
 * texts, then an Info item last.
 */
package app.ui.coupons

import app.di2.AttrIds
import coupon.CouponItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.domain.model.coupons.CouponCategoryDomain
import ru.caldefen.domain.model.coupons.CouponDomain
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CouponCategoryMapperTest {

    private val mapper = CouponCategoryMapper(RuntimeEnvironment.getApplication())

    /**
     * Only expiredDate and isHot vary between coupons. The until value is fixed at "31.12", and
     * the validity text of a dated coupon quotes it.
     */
    private fun coupon(expiredDate: LocalDate?, isHot: Boolean) = CouponDomain(
        id = "c1", title = "Coupon", description = "", image = "", firstColor = "#FFFFFF",
        promoCode = "CODE", expiredDate = expiredDate, until = "31.12", isHot = isHot, hints = emptyList(),
        viewed = false, buttonText = "", action = "", reference = "",
    )

    @Test
    fun noCategoriesGiveTheEmptyListOnly() {
        // No categories means no Header and no Info item, only EmptyList.
        assertEquals(listOf(CouponItem.EmptyList), mapper(emptyList()))
    }

    @Test
    fun couponsFollowTheirHeaderAndShowTheirValidity() {
        val items = mapper(
            listOf(CouponCategoryDomain("Hot", listOf(coupon(LocalDate.of(2026, 12, 31), isHot = true), coupon(null, isHot = false))))
        )

        val coupons = items.filterIsInstance<CouponItem.Coupon>()
        assertEquals("Hot", (items.first() as CouponItem.Header).name.toString())
        // A coupon with a date shows until in its text and gets the colorSecondary attribute; the
        // dated coupon here is also the hot one.
        assertEquals("Valid until 31.12", coupons[0].expiredDate)
        assertEquals(AttrIds.colorSecondary, coupons[0].expiredDateColorAttr)
        // A coupon without expiredDate gets the no-expiry text; its colour is not checked.
        assertEquals("No expiry date", coupons[1].expiredDate)
        assertEquals(CouponItem.Info::class, items.last()::class)
    }
}
