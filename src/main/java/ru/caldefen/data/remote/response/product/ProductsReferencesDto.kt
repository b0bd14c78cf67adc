/*
 * Holds the sticker and hint lists that a product response refers to; both default to null, so
 * either key may be missing.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.HintDto

@JsonClass(generateAdapter = true)
data class ProductsReferencesDto(
    @Json(name = "stickers") val stickers: List<StickerDto>? = null,
    @Json(name = "hints") val hints: List<HintDto>? = null,
)
