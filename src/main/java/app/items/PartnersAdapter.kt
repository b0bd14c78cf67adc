/*
 * Shows partner rows through one delegate and diffs each new list off the main thread, turning a
 * tapped position back into its partner.
 */
package app.items

import androidx.recyclerview.widget.DiffUtil
import app.order.ui.PartnerUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class PartnersAdapter(
    listener: (PartnerUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<PartnerUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(
            createItemDelegate(listener = {
                listener(items[it])
            })
        )
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PartnerUiModel>() {

            // Rows count as the same partner when the url matches, so a change in any other field
            // rebinds that row rather than replacing it.
            override fun areItemsTheSame(
                oldItem: PartnerUiModel,
                newItem: PartnerUiModel
            ): Boolean = oldItem.url == newItem.url

            override fun areContentsTheSame(
                oldItem: PartnerUiModel,
                newItem: PartnerUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
