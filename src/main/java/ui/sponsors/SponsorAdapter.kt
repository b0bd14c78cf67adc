/*
 * Adapter for sponsor items that turns a position-based click from SponsorDelegates into a click
 * carrying the SponsorUiModel at that position; with no handler given, the delegate receives null.
 */
package ui.sponsors

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.promotion.SponsorUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class SponsorAdapter(
    onSponsorClick: ((SponsorUiModel) -> Unit)?,
) : AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(
            SponsorDelegates.createSponsorDelegate(
                onSponsorClick?.let { it ->
                    SponsorItemClickForwarder(it)::onSponsorClicked
                }
            )
        )
    }

    private inner class SponsorItemClickForwarder(
        private val onSponsorClick: (SponsorUiModel) -> Unit,
    ) {
        fun onSponsorClicked(position: Int) {
            // Wraps the position into the range of the current items.
            val index = position % items.size
            // For example, position 7 over 5 items gives index 2, and the item there is cast to
            // SponsorUiModel.
            onSponsorClick(items[index] as SponsorUiModel)
        }
    }
}
