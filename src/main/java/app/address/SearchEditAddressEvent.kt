/*
 * User actions from the address search screen; only OnSearch and OnAddressSelected carry data.
 */
package app.address

sealed class SearchEditAddressEvent {
    data class OnSearch(val address: String) : SearchEditAddressEvent()
    data class OnAddressSelected(val id: String) : SearchEditAddressEvent()
    object RetryClick : SearchEditAddressEvent()
    object ConfirmClick : SearchEditAddressEvent()
    object CloseClick : SearchEditAddressEvent()
}
