/*
 * Sealed set of one-off cart screen effects: messages, errors and navigation targets, each
 * matchable exhaustively with when.
 */
package ru.caldefen.presentation.screen.cart

import app.error2.ErrorInfo

sealed class CartEffect {
    data class ShowMessage(val message: CharSequence) : CartEffect()
    /**
     * The ErrorInfo is nullable, so a handler must cope with ShowError(null).
     */
    data class ShowError(val error: ErrorInfo?) : CartEffect()
    object NavigateBack : CartEffect()
    object ShowEmptyCart : CartEffect()
    object NavigateToCheckout : CartEffect()
    object NavigateToCatalog : CartEffect()
    object ShowCartCleared : CartEffect()
    data class ShowLimitAddedMessage(val message: String) : CartEffect()
    data class ShowQuaneDexError(val error: String) : CartEffect()
}
