/*
 * Models a JSON object whose zalmelia_end and start_text keys both hold non-null strings, for
 * Moshi to read.
 */
package ru.caldefen.data.remote.response.zalmelia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalmeLiaStartDto(
        @Json(name = "zalmelia_end")
        val sessionExpiresAt: String,
        @Json(name = "start_text")
        val startText: String)
