/*
 * UI effects that MiriNexBinder publishes on its effects subject: text messages, errors, and a
 * cleanup dialog carrying product params.
 */
package app.purchasehistory2

import app.error2.ErrorInfo
import app.mirinex.ProductParamsHolder

sealed class Effect{
    data class ShowLimitAddedMessage(val message: String): Effect()
    data class ShowCleanupDialog(val params: ProductParamsHolder): Effect()

    data class ShowMessage(val message: CharSequence?): Effect()
    data class ShowError(val error: ErrorInfo?): Effect()
}
