/*
 * Shows favorite-filter items through one delegate and turns a clicked position back into the item
 * for the caller.
 */
package app.category

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import catalog.ui.FavoriteFilterUiModel

class CategoryAdapter(
        categoryClickListener: (FavoriteFilterUiModel) -> Unit
) : ListAdapterBase<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(
            createCategoryDelegate {
                // Assumes every item at a clicked position is a FavoriteFilterUiModel; other items
                // would fail the cast.
                categoryClickListener(items[it] as FavoriteFilterUiModel)
            }
        )
    }
}
