/*
 * Holds one card read from JSON and maps its snake_case keys onto properties; only icon may be
 * null or absent.
 */
package ru.caldefen.data.remote.response.card

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardDto(
    @Json(name = "id") val id: String,
    @Json(name = "card_number_mask") val cardNumberMask: String,
    @Json(name = "date_format_mp") val date: String,
    @Json(name = "icon") val icon: String?,
)
