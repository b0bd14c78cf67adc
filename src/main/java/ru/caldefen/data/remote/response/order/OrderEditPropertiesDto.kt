/*
 * Holds the editable properties of an order as they travel in JSON: ten optional strings and one
 * optional list of strings, each bound to a snake_case key. Every field defaults to null, so a key
 * missing from the payload leaves that field null.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderEditPropertiesDto(
    @Json(name = "address") val address: String? = null,
    @Json(name = "date_reciept") val dateReciept: String? = null,
    @Json(name = "interval_delivery") val intervalDelivery: String? = null,
    @Json(name = "reciever_name") val recieverName: String? = null,
    @Json(name = "reciever_lastname") val recieverLastName: String? = null,
    @Json(name = "reciever_phone") val recieverPhone: String? = null,
    @Json(name = "reciever_email") val recieverEmail: String? = null,
    @Json(name = "change") val change: String? = null,
    @Json(name = "comments") val comments: String? = null,
    @Json(name = "for_stock_packer") val forStockPacker: String? = null,
    @Json(name = "additional") val additional: List<String>? = null,
)
