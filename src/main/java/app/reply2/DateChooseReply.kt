/*
 * Holds a reply listing day choices, each paired with a position.
 */
package app.reply2

data class DateChooseReply(
    override val type: String,
    val items: List<DateChoice>
) : VoiceAssistantReply() {

    data class DateChoice(
        val day: String,
        val position: Int
    )
}
