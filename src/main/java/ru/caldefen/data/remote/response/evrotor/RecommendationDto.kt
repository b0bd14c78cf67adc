/*
 * Holds one recommendation block read from JSON: its title, type and block id, the products it
 * lists under items, and their shared references under refs.
 */
package ru.caldefen.data.remote.response.evrotor

import ru.caldefen.data.remote.response.product.ProductDto
import ru.caldefen.data.remote.response.product.ProductsReferencesDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "recom_block_id")
    val recomBlockId: String,
    @Json(name = "items")
    val productList: List<ProductDto>,
    @Json(name = "refs")
    val references: ProductsReferencesDto
)
