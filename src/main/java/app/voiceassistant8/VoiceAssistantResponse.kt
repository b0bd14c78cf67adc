/*
 * Holds a voice assistant response in which every field is optional, with null defaults and an
 * empty reply list.
 */
package app.voiceassistant8

import app.reply2.VoiceAssistantReply

data class VoiceAssistantResponse(
    val query: String? = null,
    val action: String? = null,
    val intent: String? = null,
    val question: Boolean? = null,
    val replies: List<VoiceAssistantReply> = emptyList()
)
