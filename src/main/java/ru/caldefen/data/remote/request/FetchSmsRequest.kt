/*
 * Request body with the phone number and email for an SMS request, both required.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchSmsRequest(
    @Json(name = "phone")
    val phone: String,

    @Json(name = "email")
    val email: String
)
