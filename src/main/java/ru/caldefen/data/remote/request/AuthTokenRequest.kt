/*
 * Holds the login fields, mapped by Moshi to the JSON keys named in each annotation. The fields
 * pass, token and code default to null when omitted.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTokenRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "pass") val pass: String? = null,
    @Json(name = "push_token") val pushToken: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "token") val token: String? = null,
    @Json(name = "code") val code: String? = null
)
