/*
 * Holds one product block read from JSON: four optional strings, an optional product list under
 * "items" and optional references under "refs".
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DalriTraDto(
    @Json(name = "title") val title: String?,
    @Json(name = "button") val button: String?,
    @Json(name = "action") val action: String?,
    @Json(name = "reference") val reference: String?,
    @Json(name = "items") val productList: List<ProductDto>?,
    @Json(name = "refs") val references: ProductsReferencesDto?
)
