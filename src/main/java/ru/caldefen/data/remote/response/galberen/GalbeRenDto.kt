/*
 * Holds one parsed response record with an id, a name, a price and two product groups, each bound
 * to the JSON key in its @Json annotation.
 */
package ru.caldefen.data.remote.response.galberen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalbeRenDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Double,
    @Json(name = "products_first") val productsFirst: GalbeRenProductDto,
    @Json(name = "products_second") val productsSecond: GalbeRenProductDto,
)
