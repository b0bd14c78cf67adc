/*
 * Body for posting a review of an article; rating and comment default to null when omitted.
 */
package ru.caldefen.data.remote.request.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetReviewRequest(
    @Json(name = "article") val article: String,
    @Json(name = "rating") val rating: Int? = null,
    @Json(name = "comment") val comment: String? = null
)
