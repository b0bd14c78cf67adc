/*
 * User actions on the filters screen; the two data variants carry their FilterSection, the objects
 * carry nothing.
 */
package app.filters

import ru.caldefen.domain.model.product.FilterSection

sealed class FiltersIntent {
    data class OnFilterChanged(val filterSection: FilterSection) : FiltersIntent()
    data class ShowAllFilters(val filterSection: FilterSection) : FiltersIntent()
    object CloseFilters : FiltersIntent()
    object ClearFilters : FiltersIntent()
    object Refresh: FiltersIntent()
}
