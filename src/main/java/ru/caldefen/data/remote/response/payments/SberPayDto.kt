/*
 * Carries a single required deeplink string, read from the JSON key of the same name.
 */
package ru.caldefen.data.remote.response.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SberPayDto(

    @Json(name = "deeplink")
    val deeplink: String,
)
