/*
 * Describes the cart payload as nullable fields that default to null, so any missing key leaves
 * its property null; nested objects map to other DTO types.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the adapter for this class. isOrderNeeded is marked ignored, so it
 * is never read from or written to JSON and stays null unless set in code.
 */
@JsonClass(generateAdapter = true)
data class CartDto(
    @Json(name = "fields") val fields: List<String>? = null,
    @Json(name = "city_id") val cityId: String? = null,
    @Json(name = "shop_id") val shopId: String? = null,
    @Json(name = "zalmelia_end") val zalmeliaEnd: String? = null,
    @Json(name = "delivery_area") val deliveryArea: String? = null,
    @Json(name = "address_id") val addressId: Int? = null,
    @Json(name = "delivery") val delivery: String? = null,
    @Json(name = "order") val orderProperties: OrderPropertiesDto? = null,
    @Json(name = "basket") val basket: List<CartProductDto>? = null,
    @Json(name = "sum") val sum: CartSumDto? = null,
    @Json(name = "payment") val payment: String? = null,
    @Json(name = "props") val properties: CartPropertiesDto? = null,
    @Json(name = "promocode") val promocode: PromocodeDto? = null,
    @Json(name = "refs") val refs: CartReferencesDto? = null,
    @Json(name = "need_verify") val isWalletPayNeedVerify: Boolean? = null,
    @Json(name = "partner_code") val partnerCode: String? = null,
    @Json(ignore = true) val isOrderNeeded: Boolean? = null
)
