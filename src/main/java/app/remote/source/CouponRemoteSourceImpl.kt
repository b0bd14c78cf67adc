/*
 * Fetches coupon groups from the push API, unwraps the response with getBody, and converts that
 * body through CouponMapper into the list of domain coupon categories returned to callers.
 */
package app.remote.source

import app.api.PushApi
import app.api2.CouponCategoryRepository
import app.mapper.CouponMapper
import app.remote.config.getBody
import ru.caldefen.domain.model.coupons.CouponCategoryDomain

class CouponRemoteSourceImpl(
    private val pushApiService: PushApi,
    private val couponResponseMapper: CouponMapper
) : CouponCategoryRepository {

    override suspend fun getCouponCategories(): List<CouponCategoryDomain> {
        val couponGroupsDto = pushApiService.getCouponGroups().getBody()
        return couponResponseMapper.toCategories(dto = couponGroupsDto)
    }
}
