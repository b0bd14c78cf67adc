/*
 * Shows a RecyclerView of notification pages, all drawn by the one delegate registered at
 * construction, and gives a label for each page position. The companion diff callback lets the
 * async differ match pages by id and rebind only pages whose data changed.
 */
package app.promos.adapters

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import notifications2.NotificationPageUiModel
import notifications2.NotificationUiModel
import resources.R

class ActionListAdapter(
    private val context: Context,
    clickListener: (NotificationUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<NotificationPageUiModel>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NotificationPageUiModel>() {
            override fun areItemsTheSame(
                oldItem: NotificationPageUiModel,
                newItem: NotificationPageUiModel
            ): Boolean {
                // A matching id marks the same page, so a changed page is updated in place rather
                // than removed and inserted again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NotificationPageUiModel,
                newItem: NotificationPageUiModel
            ): Boolean {
                // Uses the model's equals, so what counts as a change depends on how that type
                // defines equality.
                return oldItem == newItem
            }
        }
    }

    /**
     * Loaded on the first getAction call. Only two labels exist, so position 1 gets the orders
     * label and position 2 gets an empty string.
     */
    private val actionLabels by lazy {
        listOf(
            context.getString(R.string.action_promos),
            context.getString(R.string.action_orders)
        )
    }

    init {
        delegatesManager.addDelegate(createNotificationDelegate(clickListener))
    }

    // Label for the page at the given position, or an empty string when out of range.
    fun getAction(position: Int): String {
        return if (position in actionLabels.indices)
            actionLabels[position] else ""
    }
}
