/*
 * Maps each voice assistant action subtype to a fixed path string; the when has no else branch, so
 * each new subtype needs its own branch here.
 */
package app.dto

import app.voiceassistant8.VoiceAssistantAction

class ActionPathMapper {

    fun toPath(action: VoiceAssistantAction): String {
        return when (action) {
            is VoiceAssistantAction.AddProductVoiceAssistantAction -> "/to_basket"
            is VoiceAssistantAction.ShowProductVoiceAssistantAction -> "/show_card"
            is VoiceAssistantAction.StartVoiceAssistantAction -> "/start"
        }
    }

}
