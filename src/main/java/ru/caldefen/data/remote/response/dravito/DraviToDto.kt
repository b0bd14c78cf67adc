/*
 * Moshi response model with five required fields; the JSON keys code and date_now map to qrcode
 * and serverTime.
 */
package ru.caldefen.data.remote.response.dravito

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraviToDto(
    @Json(name = "date")
    val date: String,
    @Json(name = "code")
    val qrcode: String,
    @Json(name = "time")
    val time: Long,
    @Json(name = "date_end")
    val dateEnd: String,
    @Json(name = "date_now")
    val serverTime: String,
)
