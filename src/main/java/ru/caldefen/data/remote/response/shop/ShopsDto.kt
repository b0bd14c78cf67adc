/*
 * Top-level shops response: the shop list sits under "items" and lookup tables under "refs".
 * Either field stays null when its key is absent.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopsDto(
    @Json(name = "items") val shops: List<ShopDto>? = null,
    @Json(name = "refs") val shopsReferences: ShopsReferencesDto? = null
)
