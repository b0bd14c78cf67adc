/*
 * Fetches coupon categories and returns each one with its coupons sorted by expiry date, earliest
 * first; the order of the categories is kept.
 */
package coupons

import app.api2.CouponCategoryRepository
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.coupons.CouponCategoryDomain
import ru.caldefen.domain.model.coupons.CouponDomain

class GetCouponCategoriesUseCase(
    private val couponSource: CouponCategoryRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, List<CouponCategoryDomain>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): List<CouponCategoryDomain> {
        return couponSource.getCouponCategories()
            .map { coupon ->
                coupon.copy(
                    coupons = coupon.coupons.sortedWith(CouponSortComparator())
                )
            }
    }

    /**
     * Sorts ascending by expiredDate through compareValues, which ranks null before any value;
     * sortedWith is stable, so coupons with equal dates keep their fetched order.
     */
    private class CouponSortComparator : Comparator<CouponDomain> {
        override fun compare(o1: CouponDomain, o2: CouponDomain): Int {
            return compareValues(o1.expiredDate, o2.expiredDate)
        }
    }
}
