/*
 * Wraps the card array found under the JSON key items, which must be present and non-null.
 */
package ru.caldefen.data.remote.response.card

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardListDto(
    @Json(name = "items") val items: List<CardDto>,
)
