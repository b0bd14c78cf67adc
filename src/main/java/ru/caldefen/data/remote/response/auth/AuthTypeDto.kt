/*
 * Holds the single string read from the JSON key "type".
 */
package ru.caldefen.data.remote.response.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTypeDto(

        @Json(name="type")
		val type: String
)
