/*
 * Adapter for the catalog list that diffs Identifiable items with IdentityDiffCallback and renders
 * CatalogUiModel entries through the catalog delegate registered as view type 1.
 */
package app.catalog3

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import catalog.ui.CatalogUiModel

class CatalogListAdapter(listener: (CatalogUiModel) -> Unit) : ListAdapterBase<Identifiable>(
    IdentityDiffCallback
) {

    init {
        delegatesManager.addDelegate(1, createCatalogDelegate(listener))
    }

    companion object CatalogListAdapterCompanion
}
