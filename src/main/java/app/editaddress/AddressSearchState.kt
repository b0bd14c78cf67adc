/*
 * Models the states of an address search: a found address with optional text and location, or the
 * hidden, loading, empty and failure states.
 */
package app.editaddress

import ru.caldefen.common.domain.model.location.LocationData

sealed class AddressSearchState {
    data class SearchAddress(
        val selectedAddress: String?,
        val location: LocationData?
    ) : AddressSearchState()
    object Hidden : AddressSearchState()
    object Loading : AddressSearchState()
    object Empty : AddressSearchState()
    object Failure : AddressSearchState()
}
