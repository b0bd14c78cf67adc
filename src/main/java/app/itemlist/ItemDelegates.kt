/*
 * Builds the delegate that shows each catalog model's title and reports row clicks by adapter
 * position, which the adapter maps back to an item.
 */
package app.itemlist

import androidx.recyclerview.widget.RecyclerView
import app.binding.TelterenItemBinding
import catalog.ui.CatalogUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createItemDelegate(
    listener: (Int) -> Unit,
): AdapterDelegate<List<CatalogUiModel>> {
    return adapterDelegateViewBinding<CatalogUiModel, CatalogUiModel, TelterenItemBinding>(
        ItemBindingInflater,
        { item, items, position -> item is CatalogUiModel },
        ItemParentInflaterProvider
    ) {

        itemView.setOnClickListener { onItemClick(listener) }

        bind {
            binding.nameText.text = item.title
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<CatalogUiModel, TelterenItemBinding>.onItemClick(
    listener: (Int) -> Unit,
) {
    // The position is read at click time because holders are reused; NO_POSITION (-1) means the
    // row is detached or being removed, so the click is dropped.
    if (adapterPosition != RecyclerView.NO_POSITION) {
        listener.invoke(adapterPosition)
    }
}
