/*
 * Carries an optional message and code from a JSON warning object, either of which may be null.
 */
package ru.caldefen.data.remote.response.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarningDto(
    @Json(name = "message")
    val message: String?,
    @Json(name = "code")
    val code: String?,
)
