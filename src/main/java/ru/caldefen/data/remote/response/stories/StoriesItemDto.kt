/*
 * Holds one story read from JSON; every field is nullable, so missing keys give null, and slides
 * carries its nested items.
 */
package ru.caldefen.data.remote.response.stories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val title: String?,
    @Json(name = "pic") val imageUrl: String?,
    @Json(name = "18_years") val isAdult: Boolean?,

    @Json(name = "items") val slides: List<StoriesSlideDto>?,
)
