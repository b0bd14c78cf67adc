/*
 * Holds one date option: a required day string and its required integer position.
 */
package ru.caldefen.data.remote.response.voiceassistant.date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateChoiceDto(@Json(name = "day") val day: String,
                         @Json(name = "position") val position: Int)
