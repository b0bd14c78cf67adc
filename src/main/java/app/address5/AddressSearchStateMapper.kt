/*
 * Builds the address-search screen model from store state: each geocoder result becomes an item
 * with its distance from the user, the items are sorted nearest first, and the screen flags are
 * worked out from the state plus that list.
 */
package app.address5

import app.distance.DistanceMetre
import app.order.ui.AddressSearchResultUiModel
import fe.Mapper
import app.location4.DistanceCalculator
import app.address.Model as AddressSearchModel
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore
import ru.caldefen.domain.model.geocoder.AddressSearchResult

class AddressSearchStateMapper(private val distanceCalculator: DistanceCalculator<DistanceMetre>) :
    Mapper<SearchEditAddressStore.State, AddressSearchModel> {

    override fun invoke(state: SearchEditAddressStore.State): AddressSearchModel = with(state) {
        val list = searchResult
            .map { toAddressItem(it, location, selectedAddress) }
            .sortedWith(DistanceComparator())
        // Loading shows only while the list is empty, so earlier results stay on screen during a
        // new search. The empty message needs both a finished search and no results.
        AddressSearchModel(
            isLoading = isLoading && list.isEmpty(),
            items = list,
            searchRequest = searchRequest,
            isEmptyVisible = isSearchCompleted && list.isEmpty(),
            isContinueButtonEnabled = !selectedAddress.isNullOrEmpty(),
            isClearSearchRequestVisible = searchRequest.trim().isNotEmpty()
        )
    }

    private fun toAddressItem(
        result: AddressSearchResult,
        location: LocationData?,
        selectedAddress: String?
    ): AddressSearchResultUiModel {
        // Without a user location every item gets zero metres, and because sortedWith is stable,
        // the items then keep their geocoder order.
        val distance = location?.let { userLocation ->
            val geoPoint = with(result.point) { LocationData(latitude = latitude, longitude = longitude) }
            distanceCalculator.buildRoute(
                from = LocationData(latitude = userLocation.latitude, longitude = userLocation.longitude),
                to = geoPoint
            )
        } ?: DistanceMetre(0.0)

        // The formatted address string serves both as the item id and as the key matched against
        // selectedAddress, so two results with the same formatted address share an id and are both
        // marked selected.
        return AddressSearchResultUiModel(
            itemId = result.formattedAddress.toString(),
            title = result.shortAddress ?: "",
            subtitle = result.description ?: "",
            distanceMetre = distance,
            isSelected = result.formattedAddress.toString() == selectedAddress
        )
    }

    /**
     * Sorts ascending by metres, so an item at 120.0 comes before one at 850.0.
     */
    private class DistanceComparator : Comparator<AddressSearchResultUiModel> {
        override fun compare(o1: AddressSearchResultUiModel, o2: AddressSearchResultUiModel): Int =
            compareValues(o1.distanceMetre.value, o2.distanceMetre.value)
    }

}
