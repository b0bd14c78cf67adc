/*
 * Holds one rating-summary entry: an optional title and rate, and a required count under the key
 * cnt.
 */
package ru.caldefen.data.remote.response.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewSumItemDto(
    @Json(name = "title") val ratingName: String?,
    @Json(name = "rate") val rate: Int?,
    @Json(name = "cnt") val ratingCount: Int
)
