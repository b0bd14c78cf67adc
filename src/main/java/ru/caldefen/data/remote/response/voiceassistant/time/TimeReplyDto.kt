/*
 * Reply with a type string and time choices; JSON key time_list maps to the Kotlin property list.
 */
package ru.caldefen.data.remote.response.voiceassistant.time

import app.reply.SparReply
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeReplyDto(
    @Json(name = "type") val type: String,
    @Json(name = "time_list") val list: List<TimeChoiceDto>      // поле list, JSON‑ключ time_list
) : SparReply
