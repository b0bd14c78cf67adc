/*
 * Rows for the voice-assistant cart, each exposing the itemId that Identifiable requires.
 */
package app.voiceassistant.cart

import app.cart.model.CartProductUiModel
import app.list.diff.Identifiable

public sealed class VoiceAssistantCartItem(override val itemId: String) : Identifiable {
    public object EmptyItem : VoiceAssistantCartItem(EMPTY_ID)

    /**
     * A header's id defaults to its text, so two headers with equal text share an id unless one is
     * passed.
     */
    public data class HeaderItem(
        public val text: String,
        override val itemId: String = text,
    ) : VoiceAssistantCartItem(itemId)

    /**
     * Product rows default to the product's itemId, so an available row and an unavailable row of
     * one product get the same id.
     */
    public data class AvailableItem(
        public val product: CartProductUiModel,
        override val itemId: String = product.itemId,
    ) : VoiceAssistantCartItem(itemId)

    public data class UnavailableItem(
        public val product: CartProductUiModel,
        override val itemId: String = product.itemId,
    ) : VoiceAssistantCartItem(itemId)

    public companion object {
        private const val EMPTY_ID = "EMPTY_ID"
    }
}
