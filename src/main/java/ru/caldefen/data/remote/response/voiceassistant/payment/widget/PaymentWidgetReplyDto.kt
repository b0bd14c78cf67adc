/*
 * A SparReply carrying a type string and the payment info found under the order_info key.
 */
package ru.caldefen.data.remote.response.voiceassistant.payment.widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

@JsonClass(generateAdapter = true)
data class PaymentWidgetReplyDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "order_info")
    val info: PaymentInfoDto
) : SparReply
