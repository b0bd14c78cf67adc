/*
 * Carries optional address data such as coordinates, flat details, delivery parameters and a
 * default flag. Every property is nullable and defaults to null, so a caller sets only the fields
 * it needs.
 */
package ru.caldefen.data.remote.request.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter. Two JSON keys differ from their property names: entrance is bound
 * to "entrace" and lng is bound to "lon".
 */
@JsonClass(generateAdapter = true)
data class UpdateAddressRequest(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "is_private_house")
    val isPrivateHouse: Boolean? = null,
    @Json(name = "flat")
    val flat: String? = null,
    @Json(name = "entrace")
    val entrance: String? = null,
    @Json(name = "floor")
    val floor: String? = null,
    @Json(name = "intercom_code")
    val intercomCode: String? = null,
    @Json(name = "add_params_delivery")
    val addParamsDelivery: List<String>? = null,
    @Json(name = "is_default")
    val isDefault: Boolean? = null,
    @Json(name = "lat")
    val lat: Double? = null,
    @Json(name = "lon")
    val lng: Double? = null
)
