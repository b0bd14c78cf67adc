/*
 * Holds a promo code reply. The JSON key value lands in name, beside status and discount, and
 * every field defaults to null.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromocodeDto(
    @Json(name = "value") val name: String? = null,
    @Json(name = "status") val status: Boolean? = null,
    @Json(name = "discount") val discount: Double? = null,
)
