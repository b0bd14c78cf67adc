/*
 * Holds one purchase list read from JSON: its id, its name and its product strings.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseListDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "products")
    val products: List<String>
)
