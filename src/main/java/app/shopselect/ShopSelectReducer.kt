/*
 * Maps each Result onto a copy of State. Loader sets isLoading, a fetched city or a newly selected
 * shop sets where the map zooms, and Dismissed and Idle hide or show the shop map.
 */
package app.shopselect

import store2.Reducer
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.Result
import ru.caldefen.domain.feature.shopselect.store.ShopSelectStore.State

class ShopSelectReducer : Reducer<State, Result> {

    override fun State.reduce(result: Result): State {
        val newState = when (result) {
            is Result.Loader -> copy(isLoading = result.isVisible)

            is Result.CityFetched -> copy(
                cityLocation = result.cityLocation,
                shops = result.shops,
                userLocation = result.userLocation,
                zoomMapToLocation = result.cityLocation,
            )

            is Result.SelectedShopChanged -> copy(
                selectedShopId = result.shopId,
                zoomMapToLocation = result.shopLocation,
            )

            is Result.Dismissed -> copy(
                shopMapIsVisible = false
            )

            is Result.Idle -> copy(
                shopMapIsVisible = true
            )
        }

        return newState
    }
}
