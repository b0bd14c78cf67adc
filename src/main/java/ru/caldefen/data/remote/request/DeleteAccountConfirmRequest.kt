/*
 * Holds the smsCode string, which Moshi reads and writes under JSON key "code".
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAccountConfirmRequest(
    @Json(name = "code")
    val smsCode: String,
)
