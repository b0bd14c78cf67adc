/*
 * Models an error with an optional message and code, both strings that default to null.
 */
package ru.caldefen.data.remote.response.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "code") val code: String? = null,
)
