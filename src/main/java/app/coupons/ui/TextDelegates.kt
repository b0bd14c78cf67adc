/*
 * Builds the delegate that renders CouponItem.Info entries as a single text view;
 * CouponListAdapter registers it as view type 3. It inflates TextViewItemBinding through the
 * carousel inflater helpers. On each bind it sets the info text and a text color taken from a
 * theme attribute.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coupons.ui

import app.carousel.InflaterProvider
import app.carousel.ItemBindingInflater
import app.di2.AttrIds
import app.ui.getColorFromAttr
import app.binding.TextViewItemBinding
import coupon.CouponItem

internal object TextDelegates {

    fun createTextDelegate(): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<CouponItem>> {
        return com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(
            ItemBindingInflater(),
            { item, _, _ ->
                item is CouponItem.Info
            },
            TextDelegateInit.instance,
            InflaterProvider()
        )
    }

    private object TextDelegateInit {
        val instance: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<CouponItem.Info, TextViewItemBinding>.() -> Unit = {
            bind {
                with(binding.root) {
                    text = item.text
                    // The color is resolved from the view's own context on every bind, so it
                    // follows that context's theme.
                    setTextColor(context.getColorFromAttr(AttrIds.colorTextIcons2))
                }
            }
        }
    }
}
