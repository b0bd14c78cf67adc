/*
 * Pairs a string id with an integer index, which is sent under the one-letter JSON key i.
 */
package ru.caldefen.data.remote.request.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBrineRaMapRequest(
    @Json(name = "id") val id: String,
    @Json(name = "i") val index: Int
)
