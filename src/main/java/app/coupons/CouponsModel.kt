/*
 * Immutable view model holding the loading flag and the coupon items derived by CouponsBinder.
 */
package app.coupons

import coupon.CouponItem

internal data class CouponsModel(
    val isLoading: Boolean,
    val items: List<CouponItem>,
)
