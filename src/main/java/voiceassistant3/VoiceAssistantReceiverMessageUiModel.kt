/*
 * Holds one receiver message; both fields default to empty strings.
 */
package voiceassistant3

import app.list.diff.Identifiable

data class VoiceAssistantReceiverMessageUiModel(
    override val itemId: String = "",
    val message: String = ""
) : Identifiable
