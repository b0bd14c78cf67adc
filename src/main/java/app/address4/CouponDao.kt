/*
 * Stores UserEntity records through BaseDao and reads or observes one nullable entity at a time.
 */
package app.address4

import kotlinx.coroutines.flow.Flow
import app.model4.UserEntity

abstract class CouponDao : BaseDao<UserEntity>() {
    abstract fun observeCoupons(): Flow<UserEntity?>

    abstract suspend fun getCoupon(): UserEntity?

    abstract suspend fun clearCoupons()
}
