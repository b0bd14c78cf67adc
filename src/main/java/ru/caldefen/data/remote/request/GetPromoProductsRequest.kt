/*
 * Request body for promo products: a required shop id plus an optional delivery type and product
 * type, both defaulting to null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPromoProductsRequest(
    @Json(name = "shop_id") val shopId: String,
    @Json(name = "delivery_type") val deliveryType: String? = null,
    @Json(name = "type") val typeOfProducts: String? = null,
)
