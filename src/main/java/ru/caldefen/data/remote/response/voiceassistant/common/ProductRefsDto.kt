/*
 * Holds the optional hint and sticker lists read from the JSON keys "hints" and "stickers"; either
 * list stays null when its key is absent.
 */
package ru.caldefen.data.remote.response.voiceassistant.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.HintDto
import ru.caldefen.data.remote.response.product.StickerDto

@JsonClass(generateAdapter = true)
data class ProductRefsDto(@Json(name = "hints") val hintVas: List<HintDto>?,
                          @Json(name = "stickers") val stickers: List<StickerDto>?)
