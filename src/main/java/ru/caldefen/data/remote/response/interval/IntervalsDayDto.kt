/*
 * Holds one date's list of delivery intervals; the list itself may be null.
 */
package ru.caldefen.data.remote.response.interval

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntervalsDayDto(
    @Json(name = "date")
    val date: String,
    @Json(name = "intervals")
    val intervals: List<IntervalDto>?
)
