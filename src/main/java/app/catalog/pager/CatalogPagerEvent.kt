/*
 * User and pager events for the catalog pager; only the position change carries data, the new page
 * index.
 */
package app.catalog.pager

sealed class CatalogPagerEvent {
    data class OnPagerPositionChanged(val pagerPosition: Int) : CatalogPagerEvent()
    object OnRetryClicked : CatalogPagerEvent()
    object OnBackClicked : CatalogPagerEvent()
    object OnSearchClicked : CatalogPagerEvent()
    object OnEditOrderClicked : CatalogPagerEvent()
    object OnCartClicked : CatalogPagerEvent()
}
