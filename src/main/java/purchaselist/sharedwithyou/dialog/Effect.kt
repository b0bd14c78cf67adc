/*
 * One-off outcomes that the binder publishes on its effects stream for the host to handle.
 */
package purchaselist.sharedwithyou.dialog

import app.error2.ErrorInfo

sealed class Effect {
    data class OnNavigateToDetailScreen(val purchasedListId: String) : Effect()
    data class ShowErrorMessage(val error: ErrorInfo?) : Effect()
    object Dismiss : Effect()
}
