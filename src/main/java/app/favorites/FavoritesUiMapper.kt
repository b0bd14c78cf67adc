/*
 * Builds the favorites screen state from store state: it maps the products, tags them with measure
 * types from the current cart, and marks the filter chips by the selected filter id.
 */
package app.favorites

import app.favorites.ui.FavoritesState
import app.order.ui.ProductListItemPredicates
import app.cart4.withMeasureTypes
import app.shop.utils.MeasureFormatter
import fe.Mapper
import product.mapping.ProductListUiMapper
import ru.caldefen.domain.feature.favorites.store.FavoritesStore

class FavoritesUiMapper(
    private val productUiMapper: ProductListUiMapper,
    private val favoriteFilterUiMapper: FavoriteFilterUiMapper,
    private val measureTypeUtils: MeasureFormatter,
) : Mapper<FavoritesStore.State, FavoritesState> {

    override fun invoke(state: FavoritesStore.State): FavoritesState {
        val products = productUiMapper(
            state.products.productList,
            false,
            false,
        )

        var productsWithTypes = products.withMeasureTypes(
            measureTypeUtils,
            state.currentCartProducts,
        )

        // Removable items stay in the list while loading, and items matching the removable
        // predicate are dropped only once loading has ended.
        if (state.isLoading.not()) {
            productsWithTypes = productsWithTypes.filterNot(ProductListItemPredicates.removable)
        }

        // The chip mapper pre-checks "all", so every chip is rechecked here: only the chip whose
        // id equals selectedFilterId stays checked, and if no id matches, no chip is checked.
        val filters = favoriteFilterUiMapper(
            state.products.favoriteFilterSections ?: emptyList(),
        ).map { filter ->
            filter.copy(isChecked = filter.itemId == state.selectedFilterId)
        }

        return FavoritesState(
            products = productsWithTypes,
            filters = filters,
            isFiltersVisible = state.isFilterVisible,
            warningState = state.warningState,
            isLoading = state.isLoading,
        )
    }
}
