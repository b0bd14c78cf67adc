/*
 * Pairs a required status string with a required page number for JSON serialization.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOrdersRequest(
    @Json(name = "status") val status: String,
    @Json(name = "page") val page: Int
)
