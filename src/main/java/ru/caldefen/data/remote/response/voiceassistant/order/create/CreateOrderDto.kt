/*
 * Holds a created order's optional id and payment string together with its required sum breakdown,
 * which Moshi maps from the keys id, payment and sum.
 */
package ru.caldefen.data.remote.response.voiceassistant.order.create

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderDto(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "payment")
    val payment: String?,
    @Json(name = "sum")
    val orderSum: OrderSumDto
)
