/*
 * Access token with its expiry value; both are required and mapped from snake_case JSON names.
 */
package ru.caldefen.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTokenDto(@Json(name = "access_token") val accessToken: String, @Json(name = "expires_in") val expiresIn: Long)
