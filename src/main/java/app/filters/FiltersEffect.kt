/*
 * One-shot UI events emitted by FiltersBinder; both payloads are nullable.
 */
package app.filters

import app.error2.ErrorInfo

sealed class FiltersEffect {
    data class ShowMessage(val message: CharSequence?) : FiltersEffect()
    data class ShowError(val error: ErrorInfo?) : FiltersEffect()
}
