/*
 * Request body that carries only a required string id under the JSON key "id".
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushStatusRequest(
    @Json(name = "id")
    val id: String,
)
