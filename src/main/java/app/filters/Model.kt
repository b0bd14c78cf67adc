/*
 * Screen state copied from FiltersStore.State; defaults mean an empty, not-loading screen with
 * zero products.
 */
package app.filters

import ru.caldefen.domain.model.product.FilterSection

data class Model(
    val filterSections: List<FilterSection> = listOf(),
    val cartCityId: String? = null,
    val cartShopId: String? = null,
    val deliveryType: String? = null,
    val filterValues: List<FilterSection> = listOf(),
    val amountProducts: Int = 0,
    val isLoading:Boolean = false
)
