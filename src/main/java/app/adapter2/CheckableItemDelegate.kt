/*
 * Builds an adapter delegate that inflates a SubcategoryButtonBinding for each row, shows each
 * CatalogUiModel's title and checked state on its button, and reports row clicks to the listener
 * by adapter position.
 */
package app.adapter2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubcategoryButtonBinding
import catalog.ui.CatalogUiModel
import bindingdelegates.BindingAdapterDelegate

fun checkableItemDelegate(listener: (position: Int) -> Unit): AdapterDelegate<List<CatalogUiModel>> {
    return BindingAdapterDelegate<CatalogUiModel, CatalogUiModel, SubcategoryButtonBinding>(
        { layoutInflater: LayoutInflater, root: ViewGroup -> SubcategoryButtonBinding.inflate(layoutInflater, root, false) },
        { item: CatalogUiModel, _: List<CatalogUiModel>, _: Int ->
            (item is CatalogUiModel)
        },
        {
            itemView.setOnClickListener {
                // A click that arrives while the row has no adapter position is dropped, so the
                // listener never receives NO_POSITION.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener(adapterPosition)
                }
            }
            bind {
                binding.button.setTitle(item.title)
                binding.button.setChecked(item.isChecked)
                // A checked row stops taking clicks, so tapping the item that is already selected
                // does not call the listener again.
                itemView.isClickable = !item.isChecked
            }
        },
        { parent: ViewGroup -> LayoutInflater.from(parent.getContext()) }
    )
}
