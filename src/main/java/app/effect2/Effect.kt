/*
 * Closed set of one-off effects: show an error that may be null, or dismiss.
 */
package app.effect2

import app.error2.ErrorInfo

sealed class Effect {
    data class ShowError(val error: ErrorInfo?): Effect()

    object Dismiss: Effect()
}
