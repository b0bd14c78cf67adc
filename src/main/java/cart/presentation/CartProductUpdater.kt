/*
 * Replaces a single product inside the current screen state, leaving every other row unchanged.
 */
package cart.presentation

import app.cart.model.CartProductUiModel
import app.voiceassistant.cart.VoiceAssistantCartItem.AvailableItem
import product.editor.ItemsScreenModel

internal class CartProductUpdater : Function2<ItemsScreenModel, CartProductUiModel, ItemsScreenModel> {

    override fun invoke(
        state: ItemsScreenModel,
        product: CartProductUiModel,
    ): ItemsScreenModel {
        // Every AvailableItem whose itemId matches is replaced. Headers, unavailable rows and the
        // empty placeholder pass through untouched.
        val mappedProducts = state.items.map { it ->
            if (it is AvailableItem && it.itemId == product.itemId) it.copy(product = product)
            else it
        }
        return state.copy(items = mappedProducts)
    }
}
