/*
 * Defines the closed set of events a voice assistant screen can raise, with singleton objects for
 * actions that carry nothing and classes for those that carry a payload. Each payload class writes
 * its own equals, hashCode and toString over its properties, so two events built from equal values
 * compare equal, hash alike and print their fields. Because the base class is sealed, a handler
 * can match the events in an exhaustive when without an else branch.
 */
package assistant

import voiceassistant3.VoiceAssistantUiAction
import app.voiceassistant8.VoiceAssistantCommand
import app.order.ui.ProductUiModel
import ui.voiceassistant.VoiceAssistantReplyVariantUiModel

sealed class VoiceAssistantEvent {
    class OnVariantPressedEvent(val variant: VoiceAssistantReplyVariantUiModel) : VoiceAssistantEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnVariantPressedEvent) return false
            if (variant != other.variant) return false
            return true
        }

        override fun hashCode(): Int = variant.hashCode()

        override fun toString(): String = "OnVariantPressedEvent(variant=$variant)"
    }

    /**
     * Payload-free events are singletons, so every reference to one of them is the same instance
     * and they compare by identity.
     */
    object OnCloseClicked : VoiceAssistantEvent()
    class OnTextChanged(val text: String) : VoiceAssistantEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnTextChanged) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int = text.hashCode()

        override fun toString(): String = "OnTextChanged(text=$text)"
    }

    object OnMicClicked : VoiceAssistantEvent()
    object OnClearClicked : VoiceAssistantEvent()
    object OnRetryClicked : VoiceAssistantEvent()
    object OnStartListening : VoiceAssistantEvent()
    object OnStopListening : VoiceAssistantEvent()
    object OnSearchClicked : VoiceAssistantEvent()
    object OnCancelClicked : VoiceAssistantEvent()
    object OnDismissed : VoiceAssistantEvent()
    /**
     * Equality and hash defer to the command value's own equals and hashCode.
     */
    class OnButtonActionPressedEvent(val type: VoiceAssistantCommand) : VoiceAssistantEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnButtonActionPressedEvent) return false
            if (type != other.type) return false
            return true
        }

        override fun hashCode(): Int = type.hashCode()

        override fun toString(): String = "OnButtonActionPressedEvent(type=$type)"
    }

    class OnProductClicked(val product: ProductUiModel, val index: Int) : VoiceAssistantEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnProductClicked) return false
            if (product != other.product) return false
            // Both the product and its list index must match, so the same product at another
            // position counts as a different event.
            return index == other.index
        }

        /**
         * Combines the field hashes with the usual multiply-by-31 scheme: for a product hash of 5
         * and index 2 the result is 31 * 5 + 2 = 157.
         */
        override fun hashCode(): Int {
            var result = product.hashCode()
            result = 31 * result + index
            return result
        }

        override fun toString(): String = "OnProductClicked(product=$product, index=$index)"
    }

    /**
     * Carries the quantity and its measure unit alongside the product and its list index, and all
     * four take part in equality.
     */
    class OnBuyProductClicked(
        val product: ProductUiModel,
        val quantity: Double,
        val measure: String,
        val index: Int,
    ) : VoiceAssistantEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnBuyProductClicked) return false
            if (product != other.product) return false
            if (quantity != other.quantity) return false
            if (measure != other.measure) return false
            return index == other.index
        }

        /**
         * Folds each field in turn into the running value, so the order product, quantity,
         * measure, index fixes the result.
         */
        override fun hashCode(): Int {
            var result = product.hashCode()
            result = 31 * result + quantity.hashCode()
            result = 31 * result + measure.hashCode()
            result = 31 * result + index
            return result
        }

        override fun toString(): String =
            "OnBuyProductClicked(product=$product, quantity=$quantity, measure=$measure, index=$index)"
    }

    class OnActionEvent(val action: VoiceAssistantUiAction) : VoiceAssistantEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnActionEvent) return false
            if (action != other.action) return false
            return true
        }

        override fun hashCode(): Int = action.hashCode()

        override fun toString(): String = "OnActionEvent(action=$action)"
    }

    object OnDoneClicked : VoiceAssistantEvent()

    /**
     * Position defaults to null, so an OnScrollTo built with no argument equals any other built
     * the same way.
     */
    class OnScrollTo(val position: Int? = null) : VoiceAssistantEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnScrollTo) return false
            if (position != other.position) return false
            return true
        }

        /**
         * Kotlin's hashCode on a nullable value returns 0 for null, so the default event hashes to
         * 0.
         */
        override fun hashCode(): Int = position.hashCode()

        override fun toString(): String = "OnScrollTo(position=$position)"
    }

    /**
     * The constructor is protected and takes no arguments, so query cannot be set when the event
     * is built.
     */
    class OnSendQueryEvent protected constructor() : VoiceAssistantEvent() {
        // Never assigned by this class, so it stays null.
        var query: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSendQueryEvent) return false
            if (query != other.query) return false
            return true
        }

        /**
         * With query left null, the hash is zero, consistent with equals.
         */
        override fun hashCode(): Int = query?.hashCode() ?: 0

        /**
         * With query unset this prints query=null.
         */
        override fun toString(): String = "OnSendQueryEvent(query=$query)"
    }
}
