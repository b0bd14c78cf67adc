/*
 * JSON request body naming a purchase list by id and shop_id; delivery_type and products may be
 * omitted and then default to null.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseListDetailsRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "shop_id")
    val shopId: String,
    @Json(name = "delivery_type")
    val deliveryType: String? = null,
    @Json(name = "products")
    val products: List<PurchaseDetailsDto>? = null,
)
