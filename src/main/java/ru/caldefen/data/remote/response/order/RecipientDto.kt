/*
 * Holds a recipient's fio, phone and email from JSON; any missing key leaves that property null.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipientDto(
    @Json(name = "fio") val fio: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "email") val email: String? = null,
)
