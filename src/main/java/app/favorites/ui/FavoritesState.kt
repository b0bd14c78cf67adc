package app.favorites.ui

import app.order.ui.ProductListItem
import catalog.ui.FavoriteFilterUiModel
import ru.caldefen.domain.feature.favorites.store.FavoritesStore

/**
 * Immutable screen state; the defaults describe an empty, not-loading screen with filters visible
 * and the warning set to HIDE.
 */
data class FavoritesState(
    val products: List<ProductListItem> = emptyList(),
    val filters: List<FavoriteFilterUiModel> = emptyList(),
    val isFiltersVisible: Boolean = true,
    val warningState: FavoritesStore.State.WarningState = FavoritesStore.State.WarningState.HIDE,
    val isLoading: Boolean = false,
) {
    /**
     * Overridden so the printed name reads Model instead of FavoritesState, listing the same five
     * fields.
     */
    override fun toString(): String =
        "Model(products=$products, filters=$filters, isFiltersVisible=$isFiltersVisible, " +
            "warningState=$warningState, isLoading=$isLoading)"
}
