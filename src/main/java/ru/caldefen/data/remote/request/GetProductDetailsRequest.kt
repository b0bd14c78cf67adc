/*
 * Holds the parameters of a product details request; only shop_id is required, and the other
 * fields default to null when left out.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductDetailsRequest(
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "delivery_type") val deliveryType: String? = null,
    @Json(name = "id") val productId: String? = null,
    @Json(name = "barcode") val barcode: String? = null,
    @Json(name = "article") val article: String? = null,
)
