/*
 * Sealed card-list result whose only case, ShowError, carries an ErrorInfo that may be null.
 */
package app.cards

import app.error2.ErrorInfo

sealed class CardListResult {
    data class ShowError(val error: ErrorInfo?) : CardListResult()
}
