/*
 * Request body carrying one flag, sent under the JSON key digital_check.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateReceiveDigitalChecksRequest(
    @Json(name = "digital_check") val isReceive: Boolean
)
