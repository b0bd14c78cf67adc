/*
 * Holds a feedback message with an optional attached file and its name, serialized by Moshi as a
 * JSON object.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFeedbackRequest(
    @Json(name = "message") val message: String,
    @Json(name = "filename") val filename: String?,
    @Json(name = "file") val file: String?
)
