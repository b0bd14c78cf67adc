/*
 * Holds a plain text reply whose tts and language may be null.
 */
package app.reply2

data class TextVoiceAssistantReply(
    override val type: String,
    val text: String,
    val tts: String?,
    val language: String?
) : VoiceAssistantReply()
