/*
 * Holds one gift certificate recipient as six required, non-null strings, each bound to its JSON
 * key; sendingDatetime maps to the key sending_datetime.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateRecipientDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "from")
    val from: String,
    @Json(name = "sending_datetime")
    val sendingDatetime: String,
)
