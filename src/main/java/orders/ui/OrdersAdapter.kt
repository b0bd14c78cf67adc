/*
 * Adapter that diffs UiItem lists off the main thread and routes each entry to a delegate:
 * OrderUiModel rows get the order delegate, every other UiItem the fallback. The constructor's
 * listeners go straight to the order delegate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package orders.ui

import androidx.recyclerview.widget.DiffUtil
import app.order.ui.OrderUiModel
import app.order.ui.UiItem
import app.ui.list2.BindingInflater
import app.ui.list2.InflaterFromParent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

class OrdersAdapter(
    clickListener: (OrderUiModel) -> Unit,
    callListener: (String) -> Unit,
    orderNumberCopyListener: (String) -> Unit,
) : AsyncListDifferDelegationAdapter<UiItem>(diffCallback) {

    init {
        // addDelegate returns the manager, so this local shadows the inherited property but names
        // the same object.
        val delegatesManager = delegatesManager.addDelegate(
            createOrderDelegate(
                clickListener = clickListener,
                callListener = callListener,
                orderNumberCopyListener = orderNumberCopyListener
            )
        )
        // Registered second, this catch-all gets only items the order delegate rejected, since the
        // manager picks the first matching delegate; its bind block does nothing.
        delegatesManager.addDelegate(
            DslViewBindingListAdapterDelegate(
                BindingInflater,
                { item, _, _ -> item == null || item is UiItem },
                { /*No-op*/ },
                InflaterFromParent
            )
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UiItem>() {
            // Orders match by orderId, so one whose price changes stays the same row and is
            // rebound in place; other items need full equality.
            override fun areItemsTheSame(oldItem: UiItem, newItem: UiItem): Boolean {
                return if (oldItem is OrderUiModel && newItem is OrderUiModel) {
                    oldItem.orderId == newItem.orderId
                } else {
                    oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: UiItem, newItem: UiItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
