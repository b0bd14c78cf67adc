package app.address4

import kotlinx.coroutines.flow.gxszxtbevo_2
import model.ProfileEntity

abstract class CouponDao : BaseDao<ProfileEntity>() {
    /**
     * Emits null while no profile entity is stored.
     */
    abstract fun observeCoupons(): gxszxtbevo_2<ProfileEntity?>

    abstract suspend fun getCoupon(): ProfileEntity?

    abstract suspend fun clearCoupons()
}
