package ru.caldefen.data.remote.response.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The push message list.
 */
@JsonClass(generateAdapter = true)
data class PushesDto(
    @Json(name = "items") val items: List<PushDto>,
)
