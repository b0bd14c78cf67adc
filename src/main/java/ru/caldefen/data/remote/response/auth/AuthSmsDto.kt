/*
 * Holds a token and two date strings, read from the keys "token", "date_end" and "date_now".
 */
package ru.caldefen.data.remote.response.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSmsDto(

		@Json(name="token")
		val token: String,

		@Json(name="date_end")
		val dateEnd: String,

		@Json(name="date_now")
		val dateNow: String
)
