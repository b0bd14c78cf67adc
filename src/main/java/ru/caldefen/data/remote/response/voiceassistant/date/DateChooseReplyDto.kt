/*
 * Carries a required type string and a required date_list of DateChoiceDto entries, and implements
 * SparReply.
 */
package ru.caldefen.data.remote.response.voiceassistant.date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class DateChooseReplyDto(@Json(name = "type") val type: String,
                              @Json(name = "date_list") val list: List<DateChoiceDto>): SparReply
