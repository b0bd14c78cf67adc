/*
 * Lookup tables that come with the shops: shop types under "type" and services under "services".
 * Each list defaults to null if its key is missing.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopsReferencesDto(
    @Json(name = "type") val shopTypes: List<ShopTypeDto>? = null,
    @Json(name = "services") val shopServices: List<ShopServiceDto>? = null
)
