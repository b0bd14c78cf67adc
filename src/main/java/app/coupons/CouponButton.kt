/*
 * Immutable button data carried by a coupon dialog effect.
 */
package app.coupons

data class CouponButton(
    val text: String,
    val action: String,
    val reference: String,
)
