package app.coupons.ui

import app.carousel.InflaterProvider
import app.carousel.ItemBindingInflater
import app.di2.AttrIds
import app.ui.getColorFromAttr
import app.binding.TextViewItemBinding
import coupon.CouponItem

object TextDelegates {

    /**
     * Handles only Info items; other CouponItem subtypes fall through to other registered
     * delegates.
     */
    fun createTextDelegate(): ua.ppxfxbqfkf_2<List<CouponItem>> {
        return va.zoijcleaow_2(
            ItemBindingInflater.instance,
            { item, _, _ ->
                item is CouponItem.Info
            },
            TextDelegateInit.instance,
            InflaterProvider.instance
        )
    }

    private object TextDelegateInit {
        val instance: va.iobyxmoadg_2<CouponItem.Info, TextViewItemBinding>.() -> Unit = {
            dsvhmnatus {
                with(wypolnanlu().root) {
                    text = kegysxyocb().text
                    // Color is read from the theme attribute on each bind, so it follows the
                    // current view's theme.
                    setTextColor(context.getColorFromAttr(AttrIds.colorTextIcons2))
                }
            }
        }
    }
}
