/*
 * Models one coupon from the JSON response, mapping keys such as date_from and until onto Kotlin
 * properties. Moshi generates its adapter; every property except button is non-null with no
 * default, so a missing or null key for any of them is rejected, while an absent button becomes an
 * empty string.
 */
package ru.caldefen.data.remote.response.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "desc")
    val desc: String,
    @Json(name = "action")
    val action: String,
    @Json(name = "reference")
    val reference: String,
    @Json(name = "date_from")
    val dateFrom: String,
    @Json(name = "date_to")
    val dateTo: String,
    @Json(name = "read_at")
    val readAt: String,
    @Json(name = "type")
    val type: List<String>,
    @Json(name = "hints")
    val hints: List<CouponHintDto>,
    @Json(name = "coupon")
    val coupon: String,
    @Json(name = "until")
    val expiredDate: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "color_text")
    val isHot: Boolean,
    @Json(name = "button")
    val button: String = "",
)
