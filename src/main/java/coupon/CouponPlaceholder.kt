/*
 * Closed set of coupon placeholder states, with Blank as its only case.
 */
package coupon

sealed class CouponPlaceholder {
    object Blank : CouponPlaceholder()
}
