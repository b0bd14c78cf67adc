/*
 * Moshi-generated adapter reads one shop type, a display name and an icon string, and both keys
 * must be present.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopTypeDto(
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String
)
