/*
 * Turns each FavoritesStore.Change into a new FavoritesStore.State by copying the current state
 * with only the fields that change carries, so every other field keeps its value. Because the when
 * is used as the return value, it must cover every Change subtype, and a new subtype fails to
 * compile until it gets a branch here.
 */
package favorites2

import ru.caldefen.domain.feature.favorites.store.FavoritesStore
import store2.Reducer

class FavoritesReducer : Reducer<FavoritesStore.State, FavoritesStore.Change> {
    override fun FavoritesStore.State.reduce(result: FavoritesStore.Change): FavoritesStore.State {
        return when (result) {
            is FavoritesStore.Change.EmptyStateChanged -> copy(
                isFilterVisible = result.isFiltersVisible,
                warningState = result.warningState,
            )

            is FavoritesStore.Change.FilterIdChanged -> copy(
                selectedFilterId = result.filterId,
                currentPage = 1,
            )

            is FavoritesStore.Change.LoadingStateChanged -> copy(isLoading = result.isLoading)
            is FavoritesStore.Change.ProductsFetched -> copy(
                products = result.products,
                isLoading = false,
                paging = result.paging,
                currentPage = result.currentPage,
            )

            is FavoritesStore.Change.Reset -> copy(
                selectedFilterId = result.selectedFilterId,
                currentPage = result.currentPage,
            )

            is FavoritesStore.Change.WarningStateChanged -> copy(warningState = result.warningState)
            is FavoritesStore.Change.CartInfoFetched -> copy(
                isOrderDataCompleted = result.isOrderDataCompleted,
                cartCityId = result.cartCityId,
                cartShopId = result.cartShopId,
                deliveryType = result.deliveryType,
                currentCartProducts = result.currentCartProducts,
            )

            is FavoritesStore.Change.OrderDataCompletedChanged -> copy(
                isOrderDataCompleted = result.isOrderDataCompleted
            )
        }
    }
}
