/*
 * JSON request body keyed by id and shop_id; only delivery_type defaults to null, while the
 * ProductStatusDto list must always be given.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasesListChangeStatusRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "shop_id")
    val shopId: String,
    @Json(name = "delivery_type")
    val deliveryType: String? = null,
    @Json(name = "products")
    val products: List<ProductStatusDto>,
)
