/*
 * Moshi model of a status with an optional string id and name.
 */
package ru.caldefen.data.remote.response.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusIdDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null
)
