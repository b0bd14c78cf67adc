/*
 * One-off coupons screen effects: a promo code copy notice, an error that may carry null info, or
 * a coupon dialog with an optional button.
 */
package app.coupons

import app.error2.ErrorInfo

sealed class CouponEffect {
    data class ShowMessageAboutCopying(val promoCode: CharSequence) : CouponEffect()
    data class ShowError(val error: ErrorInfo?) : CouponEffect()
    data class ShowCouponDialog(
        val couponId: String,
        val title: String,
        val description: String,
        val image: String,
        val button: CouponButton?,
    ) : CouponEffect()
}
