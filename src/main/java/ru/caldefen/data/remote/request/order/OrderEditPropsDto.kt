/*
 * Carries optional order properties for an edit request, such as delivery date and interval,
 * receiver name and phone, change, comments, a packer note and additional strings; every field is
 * nullable and defaults to null.
 */
package ru.caldefen.data.remote.request.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderEditPropsDto(
    @Json(name = "date_reciept") val dateReciept: String? = null,
    @Json(name = "interval_delivery") val intervalDelivery: String? = null,
    @Json(name = "reciever_name") val recieverName: String? = null,
    @Json(name = "reciever_lastname") val recieverLastName: String? = null,
    @Json(name = "reciever_phone") val recieverPhone: String? = null,
    @Json(name = "change") val change: String? = null,
    @Json(name = "comments") val comments: String? = null,
    @Json(name = "for_stock_packer") val forStockPacker: String? = null,
    @Json(name = "additional") val additional: List<String>? = null,
)
