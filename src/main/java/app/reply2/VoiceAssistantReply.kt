/*
 * Sealed reply root, so a when over its subclasses can be exhaustive.
 */
package app.reply2

sealed class VoiceAssistantReply {
    abstract val type: String
}
