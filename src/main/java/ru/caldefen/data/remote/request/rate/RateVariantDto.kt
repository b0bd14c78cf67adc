/*
 * Holds a rate variant's required type and optional delivery type, bound to the JSON keys type and
 * delivery_type.
 */
package ru.caldefen.data.remote.request.rate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateVariantDto(
    @Json(name = "type") val type: String,
    @Json(name = "delivery_type") val deliveryType: String?,
)
