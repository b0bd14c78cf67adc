/*
 * Wraps a single optional banner string read from the "banner" key.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDto(
    @Json(name = "banner")
    val banner: String?
)
