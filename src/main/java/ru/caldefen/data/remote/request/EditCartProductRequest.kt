/*
 * Moshi payload with required quantity and measure. id, article and partnerCode default to null,
 * while dateReceipt and intervalDelivery are nullable without defaults.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditCartProductRequest(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "article")
    val article: String? = null,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "measure")
    val measure: String,
    @Json(name = "partner_code")
    val partnerCode: String? = null,
    @Json(name = "date_reciept")
    val dateReceipt: String?,
    @Json(name = "interval_delivery")
    val intervalDelivery: String?,
)
