package app.reply2

/**
 * VoiceAssistantReply variant with no payload beyond the type string inherited from VoiceAssistantReply.
 */
data class ShowBasketReply(
    override val type: String
) : VoiceAssistantReply()
