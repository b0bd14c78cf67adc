/*
 * Holds one sender message; itemId and message default to empty strings.
 */
package voiceassistant3

import app.list.diff.Identifiable

data class VoiceAssistantSenderMessageUiModel(override val itemId: String = "", val message: String = "") : Identifiable
