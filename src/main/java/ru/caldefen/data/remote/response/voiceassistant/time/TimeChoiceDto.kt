/*
 * One time entry with its position, mapped by Moshi to JSON keys position and time.
 */
package ru.caldefen.data.remote.response.voiceassistant.time

import app.reply.SparReply
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeChoiceDto(
    @Json(name = "position") val position: Int,
    @Json(name = "time")     val time: String
) : SparReply
