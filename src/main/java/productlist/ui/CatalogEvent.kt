/*
 * Actions the catalog screen emits. CatalogBinder's eventMapper turns each case into a
 * CatalogStore event, and item clicks carry the clicked CatalogUiModel.
 */
package productlist.ui

import catalog.ui.CatalogUiModel

sealed class CatalogEvent {

    object OnCatalogRefresh : CatalogEvent()
    object OnCatalogRetry : CatalogEvent()

    data class OnCatalogAgeCheckApprove(val id: String, val title: String) : CatalogEvent()


    data class OnCatalogItemClicked(
        val item: CatalogUiModel
    ) : CatalogEvent()

    object OnCatalogBack : CatalogEvent()

}
