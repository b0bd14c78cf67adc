/*
 * Maps six snake_case JSON keys onto nullable properties, five strings and one list of strings;
 * each defaults to null, so a key absent from the payload leaves its property null.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartPropertiesDto(
    @Json(name = "date_reciept") val dateReceipt: String? = null,
    @Json(name = "interval_delivery") val intervalDelivery: String? = null,
    @Json(name = "change") val change: String? = null,
    @Json(name = "comments") val comments: String? = null,
    @Json(name = "for_stock_packer") val forStockPacker: String? = null,
    @Json(name = "additional") val additional: List<String>? = null
)
