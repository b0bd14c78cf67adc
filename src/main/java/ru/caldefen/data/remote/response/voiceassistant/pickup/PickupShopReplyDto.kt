/*
 * Holds a reply type string and the list of pickup shops read from the JSON key pickup_shops.
 */
package ru.caldefen.data.remote.response.voiceassistant.pickup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class PickupShopReplyDto(
    @Json(name = "type") val type: String,
    @Json(name = "pickup_shops") val list: List<PickupShopDto>
) : SparReply
