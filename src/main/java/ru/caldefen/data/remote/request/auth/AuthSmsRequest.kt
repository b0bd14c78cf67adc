/*
 * Holds one required phone string, serialized under the JSON key "phone".
 */
package ru.caldefen.data.remote.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSmsRequest(
	@Json(name = "phone") val phone: String
)
