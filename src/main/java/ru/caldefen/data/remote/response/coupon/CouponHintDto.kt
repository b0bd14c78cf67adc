/*
 * Holds a coupon hint's optional title and color; each defaults to null when its key is absent.
 */
package ru.caldefen.data.remote.response.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponHintDto(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "color")
    val color: String? = null
)
