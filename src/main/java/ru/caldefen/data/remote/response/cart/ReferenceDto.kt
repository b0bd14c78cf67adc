/*
 * Holds a code-and-name pair read from a JSON object. Either string may be missing and then stays
 * null.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferenceDto(
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
)
