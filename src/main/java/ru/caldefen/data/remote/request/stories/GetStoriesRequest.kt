/*
 * Request body pairing a region with a city, both required strings sent under the matching JSON
 * keys.
 */
package ru.caldefen.data.remote.request.stories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStoriesRequest(
    @Json(name = "region")
    val region: String,
    @Json(name = "city")
    val city: String
)
