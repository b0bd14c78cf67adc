/*
 * Holds the result of adding one product to the basket, read from a JSON reply.
 */
package ru.caldefen.data.remote.response.voiceassistant.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

/**
 * With generateAdapter set, Moshi uses AddBasketDtoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class AddBasketDto(
    @Json(name = "id") val id: Int,
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "sum") val sum: Double,
    @Json(name = "is_daily_limit") val isDailyLimit: Boolean,
    @Json(name = "product_name") val productName: String,
    @Json(name = "measure") val measure: String,
    @Json(name = "basket_sum") val basketSum: BasketSumDto
) : SparReply
