/*
 * Holds one product group: a required item list and an optional message that defaults to null.
 */
package ru.caldefen.data.remote.response.galberen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalbeRenProductDto(
    @Json(name = "items") val items: List<GalbeRenProductItemDto>,
    @Json(name = "message") val message: String? = null,
)
