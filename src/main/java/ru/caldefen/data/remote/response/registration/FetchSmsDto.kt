/*
 * Holds one optional token string read from JSON, which is null when absent.
 */
package ru.caldefen.data.remote.response.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FetchSmsDto(
    @Json(name = "token")
    val token: String? = null,
)
