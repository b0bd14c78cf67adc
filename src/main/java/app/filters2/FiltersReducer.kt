/*
 * Builds the next filters state from a message by copying the current state and replacing only the
 * fields that message carries, so every other field keeps its value; the when has no else branch,
 * so it must match every Message kind.
 */
package app.filters2

import store2.Reducer
import ru.caldefen.domain.feature.filters.store.FiltersStore

class FiltersReducer : Reducer<FiltersStore.State, FiltersStore.Message> {
    override fun FiltersStore.State.reduce(result: FiltersStore.Message) = when (result) {
        is FiltersStore.Message.FiltersSectionChanged -> copy(filterSections = result.filtersSections)
        is FiltersStore.Message.InfoUpdated -> copy(
            filterValues = result.filterValues,
            amountProducts = result.amountProducts
        )
        is FiltersStore.Message.Loader -> copy(isLoading = result.isVisible)
        is FiltersStore.Message.UpdateCartParams -> copy(
            cartCityId = result.cartCityId,
            cartShopId = result.cartShopId,
            deliveryType = result.deliveryType
        )
    }
}
