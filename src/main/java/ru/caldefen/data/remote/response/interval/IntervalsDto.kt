/*
 * Wraps the non-null list of per-day interval entries in the response.
 */
package ru.caldefen.data.remote.response.interval

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntervalsDto(
    @Json(name = "days")
    val days: List<IntervalsDayDto>
)
