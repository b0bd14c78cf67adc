package voiceassistant3

import app.list.diff.Identifiable

/**
 * Products are shown as VoiceAssistantProductUiModel entries under one itemId.
 */
data class VoiceAssistantVariantsProductUiModel(
    override val itemId: String,
    val products: List<VoiceAssistantProductUiModel>
) : Identifiable
