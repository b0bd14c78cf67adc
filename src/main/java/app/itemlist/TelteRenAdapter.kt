/*
 * Catalog adapter that diffs list updates in the background with CatalogDiffCallback.
 */
package app.itemlist

import app.catalog3.CatalogDiffCallback
import catalog.ui.CatalogUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class TelteRenAdapter(listener: (CatalogUiModel) -> Unit) :
    AsyncListDifferDelegationAdapter<CatalogUiModel>(CatalogDiffCallback()) {

    init {
        // items is read on each click, so the index resolves against the current list.
        delegatesManager.addDelegate(createItemDelegate { position ->
            listener.invoke(items[position])
        })
    }
}
