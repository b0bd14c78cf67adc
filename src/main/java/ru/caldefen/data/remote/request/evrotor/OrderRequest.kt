/*
 * Carries one order record as a Moshi-serializable value whose JSON keys match the property names;
 * stockId is the only defaulted field, falling back to null when absent.
 */
package ru.caldefen.data.remote.request.evrotor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequest(

    @Json(name = "sessionExternalId")
    val sessionExternalId: String,
    @Json(name = "productId")
    val productId: Int,
    @Json(name = "stockId")
    val stockId: String? = null,
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "price")
    val price: Double,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "transaction")
    val transaction: String
)
