/*
 * Holds a list of reply variants as one entry keyed by itemId.
 */
package voiceassistant3

import app.list.diff.Identifiable
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel

data class VoiceAssistantVariantsUiModel(
    override val itemId: String,
    val variants: List<VoiceAssistantReplyVariantUiModel>
) : Identifiable
