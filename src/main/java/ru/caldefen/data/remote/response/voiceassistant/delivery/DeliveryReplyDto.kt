package ru.caldefen.data.remote.response.voiceassistant.delivery

import app.reply.SparReply
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass (generateAdapter = true)
/**
 * The reply's type field comes from SparReply; delivery_choice maps to list and is required.
 */
data class DeliveryReplyDto(@Json (name = "type")          val type: String,
                            @Json (name = "delivery_choice") val list: List<DeliveryChoiceDto>): SparReply {
}
