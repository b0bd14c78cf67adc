/*
 * Closed set of one-shot effects; ShowError may carry a null error, and EventN carries no data.
 */
package app.events

import app.error2.ErrorInfo

sealed class UiEffect {
    data class ShowError(val error: ErrorInfo?) : UiEffect()
    object EventN : UiEffect()
}
