package ru.caldefen.data.remote.response.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One push message of the list; publishedOn is an ISO date-time, type is absent for plain messages.
 */
@JsonClass(generateAdapter = true)
data class PushDto(
    @Json(name = "pushId")
    val pushId: String,
    @Json(name = "notificationCode")
    val notificationCode: String,
    @Json(name = "notificationText")
    val notificationText: String,
    @Json(name = "notificationDescription")
    val notificationDescription: String,
    @Json(name = "aliveUntil")
    val aliveUntil: String,
    @Json(name = "publishedOn")
    val publishedOn: String,
    @Json(name = "type")
    val type: String? = null
)
