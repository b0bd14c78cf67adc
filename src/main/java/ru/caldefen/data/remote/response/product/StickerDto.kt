/*
 * Holds a sticker's name and its "pic" value as iconUrl, both declared non-null.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "pic")
    val iconUrl: String
)
