/*
 * Holds one review read from JSON. The id, date and comment fields are required, while user,
 * rating and answer may be null.
 */
package ru.caldefen.data.remote.response.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewItemDto(
    @Json(name = "id") val id: String,
    @Json(name = "date") val date: String,
    @Json(name = "user") val user: String?,
    @Json(name = "rating") val rating: Int?,
    @Json(name = "comment") val comment: String,
    @Json(name = "answer") val answer: String?
)
