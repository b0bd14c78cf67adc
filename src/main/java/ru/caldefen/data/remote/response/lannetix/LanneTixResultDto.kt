/*
 * JSON result with an integer winnerItemIndex and a promoCode string, both required.
 */
package ru.caldefen.data.remote.response.lannetix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanneTixResultDto(
    @Json(name = "winnerItemIndex")val winnerItemIndex: Int,
    @Json(name = "promoCode")val promoCode: String,
)
