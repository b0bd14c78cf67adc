package app.coupons.ui

import app.carousel.InflaterProvider
import app.carousel.ItemBindingInflater
import coupon.CouponItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Builds the list delegate for Header items, using the shared carousel binding inflater and
 * inflater provider.
 */
fun createTextDelegate(): AdapterDelegate<List<CouponItem>> =
    va.DslViewBindingListAdapterDelegate(
        ItemBindingInflater,
        TextItemMatcher(),
        TextViewConfigurer,
        InflaterProvider
    )
