/*
 * Holds the cart parameters exchanged as JSON, mapping snake_case keys to properties. Every
 * property has a default, so any key may be absent, and both flags default to false.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartParamsDto(
    @Json(name = "city_id") val cityId: String? = null,
    @Json(name = "shop_id") val shopId: String? = null,
    @Json(name = "address_id") val addressId: Int? = null,
    @Json(name = "delivery") val delivery: String? = null,
    @Json(name = "delivery_area") val deliveryArea: String? = null,
    @Json(name = "partner_code") val partnerCode: String? = null,
    @Json(name = "is_empty") val isCartEmpty: Boolean = false,
    @Json(name = "is_contains_iqos") val isContainsIqos: Boolean = false,
)
