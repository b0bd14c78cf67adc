/*
 * One-off signals for the view, one of which carries optional error details.
 */
package dravito

import app.error2.ErrorInfo

sealed class DraviToEffect {
    object Loading : DraviToEffect()
    data class ShowError(val error: ErrorInfo?) : DraviToEffect()
    object Dismissed : DraviToEffect()
}
