/*
 * Two required date strings, end and now, kept as raw text without parsing.
 */
package ru.caldefen.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendAuthSmsDto(@Json(name = "date_end") val dateEnd: String, @Json(name = "date_now") val dateNow: String)
