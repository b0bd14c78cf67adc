/*
 * Sealed set of one-off effects: none, an error popup, a product photo dialog for a URL, or a
 * voice assistant action result.
 */
package galberen.effect

import voiceassistant3.VoiceAssistantUiAction

sealed class GalbeRenEffect {

    object NoEffect : GalbeRenEffect()

    data class ShowPopupMessage(
        val error: String,
    ) : GalbeRenEffect()

    data class ShowProductPhotoDialog(
        val url: String,
    ) : GalbeRenEffect()

    data class SendActionResult(val action: VoiceAssistantUiAction) : GalbeRenEffect()
}
