/*
 * Holds the single required url string from an SBP payment response.
 */
package ru.caldefen.data.remote.response.sbp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SbpPaymentDto(
    @Json(name = "url")
    val url: String,
)
