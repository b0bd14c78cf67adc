package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.caldefen.data.remote.response.product.ProductsReferencesDto

/**
 * One purchase list with its products, split into bought and still to buy. The product lists
 * default to empty and the references to null when the keys are absent.
 */
@JsonClass(generateAdapter = true)
data class PurchaseListDetailsDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "cnt") val count: Int,
    @Json(name = "sum") val sum: Double,
    @Json(name = "url") val url: String,
    @Json(name = "products_bought") val productsBought: List<PurchaseProductDto> = emptyList(),
    @Json(name = "products_buy") val productsBuy: List<PurchaseProductDto> = emptyList(),
    @Json(name = "refs") val references: ProductsReferencesDto? = null
)
