/*
 * Nullable preview and file strings bound to JSON keys of the same name.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoProductDto(
    @Json(name = "preview") val preview: String?,
    @Json(name = "file") val file: String?
)
