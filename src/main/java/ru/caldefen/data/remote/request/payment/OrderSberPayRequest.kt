/*
 * Holds an order id and an os string, serialized as the JSON keys id and os.
 */
package ru.caldefen.data.remote.request.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSberPayRequest(
    @Json(name = "id")val orderId:String,
    @Json(name = "os")val os:String
)
