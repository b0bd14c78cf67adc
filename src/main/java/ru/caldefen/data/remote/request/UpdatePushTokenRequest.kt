/*
 * Request body with a push token and a device id, sent as push_token and device_id.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePushTokenRequest(
    @Json(name = "push_token") val pushToken: String,
    @Json(name = "device_id") val deviceId: String
)
