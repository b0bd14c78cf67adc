/*
 * Registers a bind step on each header view holder that shows the header's name in a color read
 * from the theme.
 */
package app.coupons.ui

import app.binding.TextViewItemBinding
import app.di2.AttrIds
import app.model4.getColorFromAttr2
import coupon.CouponItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Binds a header item's name into the text view and applies the themed text color.
 */
internal object TextViewConfigurer :
    (AdapterDelegateViewBindingViewHolder<CouponItem.Header, TextViewItemBinding>) -> Unit {

    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<CouponItem.Header, TextViewItemBinding>) {
        scope.configure()
    }

    private fun AdapterDelegateViewBindingViewHolder<CouponItem.Header, TextViewItemBinding>.configure() {
        // The bind block runs every time the holder is bound to an item, so recycled views get the
        // current header's text.
        bind {
            // The layout's root view is itself the target of the text and color, so it must be a
            // text-capable view.
            binding.root.apply {
                text = item.name
                setTextColor(getColorFromAttr2(context, AttrIds.colorTextIcons1))
            }
        }
    }
}
