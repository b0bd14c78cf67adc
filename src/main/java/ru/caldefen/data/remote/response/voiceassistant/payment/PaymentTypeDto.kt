/*
 * Models one payment type as a code and a name, both non-null JSON strings.
 */
package ru.caldefen.data.remote.response.voiceassistant.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypeDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String
)
