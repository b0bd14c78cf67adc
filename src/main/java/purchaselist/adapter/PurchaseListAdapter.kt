/*
 * Displays purchase list entries in a RecyclerView through two delegates, added in order: the row
 * delegate from PurchaseListDelegates, which receives the click and optional delete callbacks, and
 * a loading item that binds nothing. ListAdapterBase gets DIFF_CALLBACK to compare models when a
 * new list is submitted.
 */
package purchaselist.adapter

import androidx.recyclerview.widget.DiffUtil
import app.binding.LoadingItemBinding
import app.ui.list2.BindingInflater as LoadingItemInflater
import app.ui.list2.InflaterFromParent
import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel
import app.adapter.ListAdapterBase
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class PurchaseListAdapter(
    clickListener: (String) -> Unit,
    onDelete: ((String) -> Unit)? = null
) : ListAdapterBase<PurchaseListUiModel>(DIFF_CALLBACK) {

    init {
        
        // The delete callback stays nullable here because the row delegate uses its absence to
        // turn swiping off.
        delegatesManager.addDelegate(PurchaseListDelegates.createDelegate(clickListener, onDelete))
        
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<PurchaseListUiModel, PurchaseListUiModel, LoadingItemBinding>(
                viewBinding = LoadingItemInflater,
                on = { item, _, _ -> item is PurchaseListUiModel? },
                layoutInflater = InflaterFromParent,
                block = EmptyBinder
            )
        )
    }

    // The loading item has nothing to bind
    private object EmptyBinder : (AdapterBindingScope<PurchaseListUiModel, LoadingItemBinding>) -> Unit {
        override fun invoke(scope: AdapterBindingScope<PurchaseListUiModel, LoadingItemBinding>) {
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PurchaseListUiModel>() {
            // Identity is the id alone, so a model with the same id but a changed name counts as
            // the same row and is rebound in place instead of removed and re-inserted.
            override fun areItemsTheSame(oldItem: PurchaseListUiModel, newItem: PurchaseListUiModel): Boolean =
                oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PurchaseListUiModel, newItem: PurchaseListUiModel): Boolean =
                oldItem == newItem
        }
    }
}
