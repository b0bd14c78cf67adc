/*
 * Pairs a button's title with the VoiceAssistantCommand it carries, keyed by itemId.
 */
package voiceassistant3

import app.list.diff.Identifiable
import app.voiceassistant8.VoiceAssistantCommand

data class VoiceAssistantButtonUiModel(override val itemId: String, val action: VoiceAssistantCommand, val title: String) : Identifiable
