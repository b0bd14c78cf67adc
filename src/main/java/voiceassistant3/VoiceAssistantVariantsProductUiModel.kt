package voiceassistant3

import app.list.diff.Identifiable

/**
 * Products are shown as MenuAction entries under one itemId.
 */
data class VoiceAssistantVariantsProductUiModel(
    override val itemId: String,
    val products: List<MenuAction>
) : Identifiable
