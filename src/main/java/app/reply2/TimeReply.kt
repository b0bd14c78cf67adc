package app.reply2

/**
 * VoiceAssistantReply variant carrying a list of time choices; order of items is kept as received.
 */
data class TimeReply(
    override val type: String,
    val items: List<TimeChoice>
) : VoiceAssistantReply() {

    data class TimeChoice(
        val position: Int,
        val time: String
    )
}
