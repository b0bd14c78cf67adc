/*
 * Models a reply that pairs a type string with a list of payment types, read from keys type and
 * available_payments.
 */
package ru.caldefen.data.remote.response.voiceassistant.payment

import app.reply.SparReply
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailablePaymentsReplyDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "available_payments")
    val list: List<PaymentTypeDto>
) : SparReply
