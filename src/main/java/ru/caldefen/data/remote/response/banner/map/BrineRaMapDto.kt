/*
 * Map response with a required id, an optional title, shops read from "items" and shop references
 * read from "refs".
 */
package ru.caldefen.data.remote.response.banner.map

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.shop.ShopDto
import ru.caldefen.data.remote.response.shop.ShopsReferencesDto

@JsonClass(generateAdapter = true)
data class BrineRaMapDto(
  @Json(name = "id") val id: String,
  @Json(name = "title") val title: String?,
  @Json(name = "items") val shops: List<ShopDto>?,
  @Json(name = "refs") val shopsReferences: ShopsReferencesDto?
)
