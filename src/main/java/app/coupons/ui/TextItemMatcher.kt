/*
 * Decides whether an adapter item is a header, ignoring the list and position.
 */
package app.coupons.ui

import coupon.CouponItem

/**
 * Accepts only header items.
 */
internal class TextItemMatcher : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean =
        item is CouponItem.Header
}
