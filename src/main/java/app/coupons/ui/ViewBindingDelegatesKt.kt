/*
 * Builds the adapter delegate for the empty-list placeholder from its inflater, its matcher, the
 * empty configurer and a parent-context inflater.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coupons.ui

import coupon.CouponItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal fun createProfileDelegate(): AdapterDelegate<List<CouponItem>> =
    com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(
        BindingInflater,
        ProfileItemMatcher(),
        DelegateConfigurer,
        ParentInflater
    )
