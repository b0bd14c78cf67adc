/*
 * JSON payload whose only non-nullable field is deliveryType. The other five fields may hold null,
 * and addressId is the only integer among them.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetIntervalsRequest(
    @Json(name = "city_id")
    val cityId: String?,
    @Json(name = "delivery_type")
    val deliveryType: String,
    @Json(name = "shop_id")
    val shopId: String?,
    @Json(name = "address_id")
    val addressId: Int?,
    @Json(name = "delivery_area")
    val deliveryArea: String?,
    @Json(name = "partner_code")
    val partnerCode: String?
)
