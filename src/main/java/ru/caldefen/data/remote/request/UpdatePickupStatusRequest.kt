/*
 * Payload reporting a pickup's new status by id, with coordinates that may be null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePickupStatusRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "coords")
    val coords: String?,
)
