/*
 * User actions emitted by the view; list actions carry the purchase list id, and deletion has
 * separate click and confirmation intents.
 */
package ralbera

sealed class BraroTixIntent {
    object OnBackClicked : BraroTixIntent()

    object OnCreateClicked : BraroTixIntent()

    object OnRetryClicked : BraroTixIntent()

    data class OnPurchaseListClicked(val id: String) : BraroTixIntent()

    data class OnPurchaseListDeleteClicked(val id: String) : BraroTixIntent()

    data class OnPurchaseListDeleteConfirmed(val id: String) : BraroTixIntent()
}
