/*
 * Backs the purchase history list: new ContentItem lists are diffed off the main thread with the
 * callback below, and each item is drawn by the first delegate whose check accepts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package purchase.history.adapter

import androidx.recyclerview.widget.DiffUtil
import app.binding.LoadingItemBinding
import app.order.ui.ContentItem
import app.purchases.ui.PurchaseFutureUiModel
import app.ui.list2.BindingInflater
import app.ui.list2.InflaterFromParent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import ru.caldefen.presentation.model.orders.PurchaseHistoryUiModel

class PurchaseHistoryAdapter(
    clickListener: (String, Int) -> Unit,
    compilationClickListener: (PurchaseFutureUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<ContentItem>(HISTORY_DIFF_CALLBACK) {
    companion object {
        private val HISTORY_DIFF_CALLBACK: DiffUtil.ItemCallback<ContentItem> =
            object : DiffUtil.ItemCallback<ContentItem>() {
                // Sets row identity per type: history rows match on orderId, future rows on equal
                // products lists, and others only as the same instance; a reloaded history row
                // with the same orderId is rebound, not reinserted.
                override fun areItemsTheSame(
                    oldItem: ContentItem,
                    newItem: ContentItem
                ): Boolean = when {
                    oldItem is PurchaseHistoryUiModel && newItem is PurchaseHistoryUiModel ->
                        oldItem.orderId == newItem.orderId
                    oldItem is PurchaseFutureUiModel && newItem is PurchaseFutureUiModel ->
                        oldItem.products == newItem.products
                    else -> oldItem === newItem
                }

                // Uses equals, so a type without its own equals counts as changed on every new
                // instance.
                override fun areContentsTheSame(
                    oldItem: ContentItem,
                    newItem: ContentItem
                ): Boolean =
                    oldItem == newItem
            }
    }

    init {
        // Order matters: the catch-all below accepts every item, even null, and has an empty bind,
        // so it must stay last and only shows the loading layout for items no earlier delegate
        // took.
        delegatesManager.addDelegate(createCompilationDelegate())
            .addDelegate(CompilationDelegate.createDelegate(compilationClickListener))
            .addDelegate(createPurchaseBuyDelegate())
            .addDelegate(
                PurchaseHistoryDelegate.createDelegate(clickListener)
            ).addDelegate(
                // Catch-all delegate registered last, for any item not handled above
                DslViewBindingListAdapterDelegate<ContentItem, ContentItem, LoadingItemBinding>(
                    BindingInflater,
                    { item, _, _ -> item is ContentItem? },
                    { },
                    InflaterFromParent
                )
            )
    }
}
