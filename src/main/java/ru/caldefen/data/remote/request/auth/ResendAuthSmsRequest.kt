/*
 * Holds a phone number and a token, both required non-null strings, serialized under "phone" and
 * "token".
 */
package ru.caldefen.data.remote.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendAuthSmsRequest(
	@Json(name = "phone") val phone: String,
	@Json(name = "token") val token: String,
)
