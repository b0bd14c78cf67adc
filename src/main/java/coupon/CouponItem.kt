/*
 * Defines the closed set of coupon list rows, each giving the itemId that Identifiable requires.
 */
package coupon

import app.list.diff.Identifiable

internal sealed class CouponItem(open override val itemId: String) : Identifiable {

    companion object

    /**
     * The header id is the name's text, so headers with equal text share an id.
     */
    internal data class Header(val name: CharSequence) : CouponItem(name.toString())

    /**
     * Every Info row shares the fixed id "footer", so two of them collide.
     */
    internal data class Info(val text: CharSequence) : CouponItem("footer")
    internal object EmptyList : CouponItem("empty_list")
    /**
     * Coupon rows take their id from the caller instead of a fixed string.
     */
    data class Coupon(
        override val itemId: String,
        val title: String,
        val description: String,
        val expiredDate: String,
        val expiredDateColorAttr: Int,
        val promoCode: String,
        val backgroundColor: Int,
        val imageUrl: String,
        val hints: List<CouponHintUiModel>,
        val viewed: Boolean,
        val buttonText: String,
        val action: String,
        val reference: String
    ) : CouponItem(itemId)
}
