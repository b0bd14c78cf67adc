/*
 * Groups the optional reference lists that accompany the details payload: stickers, hints, shop
 * types read from the "type" key, and shop services. Every list defaults to null, so a missing key
 * still parses without error.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.common.HintDto
import ru.caldefen.data.remote.response.product.StickerDto
import ru.caldefen.data.remote.response.shop.ShopServiceDto
import ru.caldefen.data.remote.response.shop.ShopTypeDto

@JsonClass(generateAdapter = true)
data class BrineRaDetailsReferencesDto(
    @Json(name = "stickers") val stickers: List<StickerDto>? = null,
    @Json(name = "hints") val hints: List<HintDto>? = null,
    @Json(name = "type") val shopTypes: List<ShopTypeDto>? = null,
    @Json(name = "services") val shopServices: List<ShopServiceDto>? = null
)
