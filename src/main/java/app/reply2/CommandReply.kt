package app.reply2

import ru.caldefen.domain.model.voiceassistant.common.reply.CommandReplyAction

/**
 * VoiceAssistantReply variant wrapping a single CommandReplyAction alongside the type string.
 */
data class CommandReply(
    override val type: String,
    val action: CommandReplyAction
) : VoiceAssistantReply()
