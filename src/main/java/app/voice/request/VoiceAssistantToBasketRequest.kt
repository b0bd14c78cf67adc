package app.voice.request

import serialization.JsonName

/**
 * Quantity is a Double, so fractional amounts in the given measure are allowed.
 */
data class VoiceAssistantToBasketRequest(
    @field:JsonName("id") val id: String,
    @field:JsonName("quantity") val quantity: Double,
    @field:JsonName("measure") val measure: String
)
