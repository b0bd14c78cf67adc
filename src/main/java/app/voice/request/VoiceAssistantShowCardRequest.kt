package app.voice.request

import serialization.JsonName

/**
 * Payload carrying only the id of the card to show.
 */
data class VoiceAssistantShowCardRequest(
    @field:JsonName("id") val id: String
)
