/*
 * JSON shape with required title and description strings and an items list that defaults to empty.
 */
package ru.caldefen.data.remote.response.lannetix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanneTixDto(
    @Json(name = "title")val title: String,
    @Json(name = "description")val description: String,
    @Json(name = "items")val items: List<String> = emptyList(),
)
