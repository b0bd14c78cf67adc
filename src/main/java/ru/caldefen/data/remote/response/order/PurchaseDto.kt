/*
 * One purchase as sent by the server. The date_create key must be present because dateCreate has
 * no default, while the other fields fall back to null, an empty string or false.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "date_create") val dateCreate: String,
    @Json(name = "status_id") val statusId: String = "",
    @Json(name = "can_retry") val canRepeat: Boolean = false,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "address") val address: String = "",
    @Json(name = "bonuses") val bonuses: Float? = null,
    @Json(name = "delivery_title") val deliveryType: String? = null,
    @Json(name = "basket") val cart: List<PurchaseProductDto>? = null,
)
