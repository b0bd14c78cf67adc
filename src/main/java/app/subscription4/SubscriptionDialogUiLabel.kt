/*
 * Labels sent from the binder to the UI: close the dialog, or show an error whose info may be
 * null.
 */
package app.subscription4

import app.error2.ErrorInfo

sealed class SubscriptionDialogUiLabel {
    object Close : SubscriptionDialogUiLabel()
    data class ShowError(val error: ErrorInfo?) : SubscriptionDialogUiLabel()
}
