/*
 * Moshi-serialized body asking for one page of reviews of an article.
 */
package ru.caldefen.data.remote.request.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReviewRequest(
    @Json(name = "article") val article: String,
    @Json(name = "page") val page: Int
)
