/*
 * Shows a flat list of notifications and turns the promo delegate's position clicks into clicks
 * carrying the item. Diffing matches rows by id and treats them as changed when equality fails.
 */
package app.promos.adapters

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import notifications2.NotificationUiModel

class PromoListAdapter(
    private val clickListener: (NotificationUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<NotificationUiModel>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NotificationUiModel>() {
            override fun areItemsTheSame(
                oldItem: NotificationUiModel,
                newItem: NotificationUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NotificationUiModel,
                newItem: NotificationUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    init {
        delegatesManager.addDelegate(createPromoDelegate {
            // Indexes the differ's current list with the position read at click time. For example,
            // a click at position 3 passes items[3] to the listener.
            val item: NotificationUiModel = items[it]
            clickListener(item)
        })
    }
}
