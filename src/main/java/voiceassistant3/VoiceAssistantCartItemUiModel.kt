/*
 * One cart row whose price and number are already strings, keyed by itemId.
 */
package voiceassistant3

import app.list.diff.Identifiable

data class VoiceAssistantCartItemUiModel(
    override val itemId: String,
    val title: String,
    val price: String,
    val number: String,
    val alpha: Float
) : Identifiable
