/*
 * Coupon hint with a title and an optional color string.
 */
package coupon

import app.list.diff.Identifiable

internal data class CouponHintUiModel(
    val title: String,
    val color: String?
) : Identifiable {
    /**
     * Hints with equal titles get the same itemId.
     */
    override val itemId: String get() = title
}
