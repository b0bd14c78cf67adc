/*
 * Holds one slide of a story read from JSON: six nullable strings, with the JSON keys pic and
 * navlink mapped to imageUrl and buttonNavlink.
 */
package ru.caldefen.data.remote.response.stories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesSlideDto(
    @Json(name = "id") val id: String?,
    @Json(name = "pic") val imageUrl: String?,
    @Json(name = "video") val videoUrl: String?,
    @Json(name = "button") val button: String?,
    @Json(name = "navlink") val buttonNavlink: String?,
    @Json(name = "reference") val reference: String?
)
