/*
 * User actions the filters view emits: reset, apply, or change one filter by name.
 */
package filters

sealed class FiltersEvent {
    object ResetFilters : FiltersEvent()
    object ApplyFilters : FiltersEvent()
    data class OnFilterChange(val filterName: String) : FiltersEvent()
}
