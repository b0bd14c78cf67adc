/*
 * UI labels for the view; ShowError carries nullable error info.
 */
package purchases.history

import app.error2.ErrorInfo

sealed class UiLabel {
	data class ShowError(val error: ErrorInfo?) : UiLabel()
}
