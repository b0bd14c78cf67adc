/*
 * Immutable filters screen state: the filter items to list, and whether loading shows.
 */
package filters

import ru.caldefen.presentation.model.shop.ShopServiceUiModel

data class FiltersModel(
    val filterValues: List<ShopServiceUiModel> = listOf(),
    val isLoading: Boolean = false
)
