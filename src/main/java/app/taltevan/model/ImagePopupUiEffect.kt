/*
 * Results the popup reports outward: an error with optional info, a dismissal or a close.
 */
package app.taltevan.model

import app.error2.ErrorInfo

sealed class ImagePopupUiEffect {

    data class ShowError(
        val error: ErrorInfo?,
    ) : ImagePopupUiEffect()

    object Dismissed : ImagePopupUiEffect()
    object Closed : ImagePopupUiEffect()
}
