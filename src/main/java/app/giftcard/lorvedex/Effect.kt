/*
 * Defines the one-shot UI effects the binder emits, currently only ShowError.
 */
package app.giftcard.lorvedex

import app.error2.ErrorInfo

sealed class Effect {

    data class ShowError(val error: ErrorInfo?): Effect()
}
