/*
 * One-off screen states the binder emits apart from the Model.
 */
package app.registration.ui

import app.error2.ErrorInfo

sealed class ScreenModel {
    data class ShowError(val error: ErrorInfo?) : ScreenModel()
    object Hidden : ScreenModel()
    object Loading : ScreenModel()
}
