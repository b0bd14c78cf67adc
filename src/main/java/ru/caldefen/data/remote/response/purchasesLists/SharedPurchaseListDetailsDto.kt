/*
 * Holds one shared purchase list read from JSON: id, name, an integer read from "cnt", and two
 * product lists under "products_bought" and "products_buy".
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SharedPurchaseListDetailsDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "cnt") val count: Int,
    @Json(name = "products_bought") val productsBought: List<SharedPurchaseProductDto>,
    @Json(name = "products_buy") val productsBuy: List<SharedPurchaseProductDto>
)
