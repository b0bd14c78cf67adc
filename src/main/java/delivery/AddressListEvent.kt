/*
 * Events an address list can emit: loading and refresh phases, an empty result, dismissal, retry,
 * and clicks or deletions that carry the affected address item.
 */
package delivery

import app.address2.AddressItem

sealed class AddressListEvent {

    object Loading : AddressListEvent()

    object Refreshing : AddressListEvent()

    object Empty : AddressListEvent()

    object Dismissed : AddressListEvent()

    data class OnUserAddressClicked(val item: AddressItem.Item) : AddressListEvent()

    data class OnAddressDeleted(val address: AddressItem.Item) : AddressListEvent()

    object Retry : AddressListEvent()
}
