/*
 * Holds one saved address as the server sends it. Moshi maps each snake_case JSON key to a
 * property, and the nullable types mark the fields that may be null or missing.
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses AddressDtoJsonAdapter instead of reflection, so the
 * non-null properties become required keys.
 */
@JsonClass(generateAdapter = true)
data class AddressDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "address")
    val address: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "is_private_house")
    val isPrivateHouse: Boolean,
    @Json(name = "flat")
    val flat: String?,
    @Json(name = "entrace")
    val entrance: String?,
    @Json(name = "floor")
    val floor: String?,
    @Json(name = "intercom_code")
    val intercomCode: String?,
    @Json(name = "add_params_delivery")
    val addParamsDelivery: List<String>?,
    @Json(name = "is_default")
    val isDefault: Boolean,
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lon")
    val lng: Double
)
