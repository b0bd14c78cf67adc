/*
 * Three screen states: loading, an error with optional details, or content.
 */
package product.view

import app.error2.ErrorInfo

sealed class ViewState {
    object Loading : ViewState()
    data class ShowError(val error: ErrorInfo?) : ViewState()
    object Content : ViewState()
}
