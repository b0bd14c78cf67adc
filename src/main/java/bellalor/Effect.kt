/*
 * Screen effects; ShowError carries an ErrorInfo that may be null.
 */
package bellalor

import app.error2.ErrorInfo

sealed class Effect {
    data class ShowError(val error: ErrorInfo?) : Effect()
}
