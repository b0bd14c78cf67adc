/*
 * Holds a titled group of coupons read from the JSON keys title and items.
 */
package ru.caldefen.data.remote.response.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponsDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "items")
    val coupons: List<CouponDto>,
)
