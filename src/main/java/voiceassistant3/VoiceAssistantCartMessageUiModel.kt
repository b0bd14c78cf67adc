/*
 * A cart message holding item rows, a preformatted total and one button model.
 */
package voiceassistant3

import app.list.diff.Identifiable

data class VoiceAssistantCartMessageUiModel(
    override val itemId: String,
    val items: List<VoiceAssistantCartItemUiModel>,
    val total: String,
    val actionModel: VoiceAssistantButtonUiModel
) : Identifiable
