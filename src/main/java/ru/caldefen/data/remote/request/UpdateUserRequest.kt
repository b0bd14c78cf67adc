/*
 * Profile update body of four non-null strings, with lastName sent under the JSON key last_name.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserRequest(
	@Json(name = "email") val email: String,
	@Json(name = "name") val name: String,
	@Json(name = "last_name") val lastName: String,
	@Json(name = "gender") val gender: String
)
