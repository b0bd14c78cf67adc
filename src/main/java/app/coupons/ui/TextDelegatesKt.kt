/*
 * Builds the list adapter delegate for header coupon items, pairing TextItemMatcher with
 * TextViewConfigurer and the carousel package's inflation helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coupons.ui

import app.carousel.InflaterProvider
import app.carousel.ItemBindingInflater
import coupon.CouponItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Each call creates a new delegate and matcher instance, while TextViewConfigurer is one shared
 * object.
 */
internal fun createTextDelegate(): AdapterDelegate<List<CouponItem>> =
    com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(
        ItemBindingInflater(),
        TextItemMatcher(),
        TextViewConfigurer,
        InflaterProvider()
    )
