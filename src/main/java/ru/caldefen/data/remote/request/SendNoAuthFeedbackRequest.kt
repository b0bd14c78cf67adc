/*
 * Holds a feedback payload with required phone and message strings plus optional name, filename
 * and file, serialized by Moshi as JSON.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendNoAuthFeedbackRequest(
    @Json(name = "name") val name: String?,
    @Json(name = "phone") val phone: String,
    @Json(name = "message") val message: String,
    @Json(name = "filename") val filename: String?,
    @Json(name = "file") val file: String?
)
