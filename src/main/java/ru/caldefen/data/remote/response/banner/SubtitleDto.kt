/*
 * JSON model whose "title" and "value" strings may each be absent or null.
 */
package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubtitleDto(
  @Json(name = "title") val title: String?,
  @Json(name = "value") val value: String?
)
