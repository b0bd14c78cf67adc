/*
 * Request body that carries only the phone number for a recovery SMS.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchRecoverySmsRequest(
    @Json(name = "phone")
    val phone: String
)
