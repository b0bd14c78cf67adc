/*
 * Wraps a response whose items key holds a nullable list of stories.
 */
package ru.caldefen.data.remote.response.stories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesListDto(
    @Json(name = "items") val stories: List<StoriesItemDto>?,
)
