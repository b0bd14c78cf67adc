/*
 * Describes one payment entry: its code, and a display title read from the name key.
 */
package ru.caldefen.data.remote.response.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDto(

    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val title: String,
)
