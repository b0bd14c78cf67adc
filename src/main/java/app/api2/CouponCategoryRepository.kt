/*
 * Declares one suspend call returning the list of coupon categories.
 */
package app.api2

import ru.caldefen.domain.model.coupons.CouponCategoryDomain

interface CouponCategoryRepository {
    suspend fun getCouponCategories(): List<CouponCategoryDomain>
}
