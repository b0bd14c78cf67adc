/*
 * Defines a closed set of two actions: show a product by id, or add it to the basket with a
 * measure and a quantity.
 */
package voiceassistant3

sealed class VoiceAssistantUiAction {
    data class ShowProductVoiceAssistantUiModel(val id: String) : VoiceAssistantUiAction()
    data class AddToBasketVoiceAssistantUiAction(val id: String, val measure: String, val quantity: Double) :
        VoiceAssistantUiAction()
}
