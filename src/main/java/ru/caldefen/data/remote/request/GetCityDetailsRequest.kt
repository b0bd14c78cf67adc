/*
 * JSON payload holding a single string id under the key id.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCityDetailsRequest(
    @Json(name = "id")
    val id: String
)
