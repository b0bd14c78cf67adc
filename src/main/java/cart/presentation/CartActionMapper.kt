package cart.presentation

import app.voiceassistant8.AndroidVoiceAssistantAction
import app.voiceassistant8.AndroidVoiceAssistantAction.AddProductVoiceAssistantAction
import app.voiceassistant8.AndroidVoiceAssistantAction.ShowProductVoiceAssistantAction
import fe.Mapper
import voiceassistant3.VoiceAssistantUiAction

/**
 * Converts a UI action to its Android counterpart. The when has no else branch, so adding a
 * VoiceAssistantUiAction subtype fails compilation here until it is mapped.
 */
internal class CartActionMapper :
    Mapper<VoiceAssistantUiAction, AndroidVoiceAssistantAction> {

    private fun showProduct(action: VoiceAssistantUiAction.ShowProduct) =
        ShowProductVoiceAssistantAction(productId = action.id)

    /**
     * Quantity and measure are passed on unchanged; no validation or unit conversion happens here.
     */
    private fun addToBasket(action: VoiceAssistantUiAction.AddToBasket) =
        AddProductVoiceAssistantAction(
            productId = action.id,
            productQuantity = action.quantity,
            productMeasure = action.measure,
        )

    override fun invoke(action: VoiceAssistantUiAction): AndroidVoiceAssistantAction =
        when (action) {
            is VoiceAssistantUiAction.AddToBasket -> addToBasket(action)
            is VoiceAssistantUiAction.ShowProduct -> showProduct(action)
        }
}
