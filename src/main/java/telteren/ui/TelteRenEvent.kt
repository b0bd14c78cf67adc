/*
 * Lists the user interactions the view sends to its binder; only the catalog item click carries
 * data, the clicked item's id.
 */
package telteren.ui

sealed class TelteRenEvent {
    object TelteRenEventDefault : TelteRenEvent()
    data class OnCatalogItemClicked(val itemId: String) : TelteRenEvent()
    object OnSearchClicked : TelteRenEvent()
    object OnHomeClicked : TelteRenEvent()
    object OnCartClicked : TelteRenEvent()
    object OnOrderEditClicked : TelteRenEvent()
    object OnScanClicked : TelteRenEvent()
}
