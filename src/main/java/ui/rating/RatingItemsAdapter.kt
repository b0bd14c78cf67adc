/*
 * Shows rating items through the delegate from createRatingDelegate and diffs them with
 * IdentityDiffCallback.
 */
package ui.rating

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.adapter.ListAdapterBase

class RatingItemsAdapter : ListAdapterBase<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(createRatingDelegate())
    }
}
