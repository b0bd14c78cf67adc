/*
 * Holds one pickup shop from JSON, with address, hours, id and position, all required and each
 * mapped from a same-named JSON key.
 */
package ru.caldefen.data.remote.response.voiceassistant.pickup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class PickupShopDto(
    @Json(name = "address") val address: String,
    @Json(name = "hours") val hours: String,
    @Json(name = "id") val id: String,
    @Json(name = "position") val position: Int
) : SparReply
