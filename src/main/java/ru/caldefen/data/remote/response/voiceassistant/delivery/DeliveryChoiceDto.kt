/*
 * Carries one delivery option from a voice-assistant reply: its delivery_type, position and
 * display text, each required in JSON.
 */
package ru.caldefen.data.remote.response.voiceassistant.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass (generateAdapter = true)
data class DeliveryChoiceDto(@Json (name = "delivery_type") val type: String,
                             @Json (name = "position") val position: Int,
                             @Json (name = "text") val text: String) {
}
