package app.address5

import app.distance.DistanceMetre
import app.order.ui.AddressSearchResultUiModel
import fe.Mapper
import xy.DistanceCalculator
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore
import ru.caldefen.domain.model.geocoder.AddressSearchResult

class AddressSearchStateMapper(private val distanceCalculator: DistanceCalculator<DistanceMetre>) :
    Mapper<SearchEditAddressStore.State, AddressSearchModel> {

    override fun invoke(state: SearchEditAddressStore.State): AddressSearchModel = with(state) {
        // Results are sorted nearest first; sortedWith is stable, so equal distances keep their
        // search order.
        val list = searchResult
            .map { toAddressItem(it, location, selectedAddress) }
            .sortedWith(DistanceComparator())
        AddressSearchModel(
            isShowProgress = isLoading && list.isEmpty(),
            addresses = list,
            inputtedValue = searchRequest,
            isShowEmpty = isSearchCompleted && list.isEmpty(),
            isBottomButtonEnable = !selectedAddress.isNullOrEmpty(),
            isCleanRequestNeed = searchRequest.trim().isNotEmpty()
        )
    }

    private fun toAddressItem(
        result: AddressSearchResult,
        location: LocationData?,
        selectedAddress: String?
    ): AddressSearchResultUiModel {
        // Without a known user location every result gets distance zero, so all items tie and the
        // stable sort keeps the search order.
        val distance = location?.let { userLocation ->
            val geoPoint = with(result.point) { LocationData(latitude = latitude, longitude = longitude) }
            distanceCalculator.calculate(
                coordinate1 = LocationData(latitude = userLocation.latitude, longitude = userLocation.longitude),
                coordinate2 = geoPoint
            )
        } ?: DistanceMetre(0.0)

        return AddressSearchResultUiModel(
            formattedAddress = result.formattedAddress.toString(),
            address = result.shortAddress ?: "",
            house = result.description ?: "",
            distanceMetre = distance,
            isSelected = result.formattedAddress.toString() == selectedAddress
        )
    }

    private class DistanceComparator : Comparator<AddressSearchResultUiModel> {
        override fun compare(o1: AddressSearchResultUiModel, o2: AddressSearchResultUiModel): Int =
            compareValues(o1.distanceMetre.value, o2.distanceMetre.value)
    }

}
