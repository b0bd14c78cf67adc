/*
 * Converts voice-assistant UI actions into the app-level VoiceAssistantAction values. Each UI
 * action subtype has its own private builder, and invoke picks one by type.
 */
package cart.presentation

import app.voiceassistant8.VoiceAssistantAction as AndroidVoiceAssistantAction
import app.voiceassistant8.VoiceAssistantAction.AddProductVoiceAssistantAction
import app.voiceassistant8.VoiceAssistantAction.ShowProductVoiceAssistantAction
import fe.Mapper
import voiceassistant3.VoiceAssistantUiAction

internal class CartActionMapper :
    Mapper<VoiceAssistantUiAction, AndroidVoiceAssistantAction> {

    private fun showProduct(action: VoiceAssistantUiAction.ShowProductVoiceAssistantUiModel) =
        ShowProductVoiceAssistantAction(id = action.id)

    /**
     * Copies id, quantity and measure across unchanged, so any unit or range checks must happen
     * upstream.
     */
    private fun addToBasket(action: VoiceAssistantUiAction.AddToBasketVoiceAssistantUiAction) =
        AddProductVoiceAssistantAction(
            id = action.id,
            quantity = action.quantity,
            measure = action.measure,
        )

    /**
     * The when is used as an expression with no else branch, so a new UI action subtype needs a
     * matching branch here.
     */
    override fun invoke(action: VoiceAssistantUiAction): AndroidVoiceAssistantAction =
        when (action) {
            is VoiceAssistantUiAction.AddToBasketVoiceAssistantUiAction -> addToBasket(action)
            is VoiceAssistantUiAction.ShowProductVoiceAssistantUiModel -> showProduct(action)
        }
}
