/*
 * Request body identifying one order by id, sent as JSON key "id".
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsRequest(
    @Json(name = "id") val id: String
)
