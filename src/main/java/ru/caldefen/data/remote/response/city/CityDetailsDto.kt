/*
 * Maps the city details response and renames JSON keys such as "city", "coords" and "default_shop"
 * to Kotlin names. The generated adapter is requested, and the non-nullable fields have no
 * defaults. As a result, JSON that lacks any of id, region, name, the three delivery flags or
 * defaultShopId fails to parse.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityDetailsDto(
    @Json(name = "pickup_shops") val pickupShops: List<PickupShopDto>?,
    @Json(name = "id") val id: String,
    @Json(name = "region") val region: String,
    @Json(name = "city") val name: String,
    @Json(name = "delivery") val isDelivery: Boolean,
    @Json(name = "pickup") val isPickup: Boolean,
    @Json(name = "fast_delivery") val isFastDelivery: Boolean,
    @Json(name = "default_shop") val defaultShopId: String,
    @Json(name = "coords") val coordinates: CoordinatesDto?,
    @Json(name = "is_now_avl_fast_delivery") val isNowFastDeliveryAvailable: Boolean?,
    @Json(name = "fast_delivery_from") val fastDeliveryFrom: String?,
    @Json(name = "fast_delivery_to") val fastDeliveryTo: String?,
    @Json(name = "is_marketplace_available") val isMarketplaceAvailable: Boolean?
)
