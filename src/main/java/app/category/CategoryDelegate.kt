/*
 * Builds the delegate that draws each FavoriteFilterUiModel as a checkable subcategory button and
 * reports clicks as adapter positions. The click listener is set once per view holder, and bind
 * refreshes the title, checked state and clickability for each item.
 */
package app.category

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import bindingdelegates.BindingAdapterDelegate
import app.binding.SubcategoryButtonBinding
import app.list.diff.Identifiable
import catalog.ui.FavoriteFilterUiModel

// Reports the clicked adapter position; the adapter resolves it to its item.
fun createCategoryDelegate(categoryClickListener: (Int) -> Unit): AdapterDelegate<List<Identifiable>> {
    // The onSpecificBind check picks this delegate only for FavoriteFilterUiModel items in the
    // mixed Identifiable list.
    return BindingAdapterDelegate<FavoriteFilterUiModel, Identifiable, SubcategoryButtonBinding>(
            createBinding = { layoutInflater, root ->
                SubcategoryButtonBinding.inflate(layoutInflater, root, false)
            },
            onSpecificBind = { item, _, _ ->
                item is FavoriteFilterUiModel
            },
            initializer = {
                itemView.setOnClickListener {
                    // A holder that is being removed or is not laid out yet reports NO_POSITION,
                    // which is no valid index into the items.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        categoryClickListener(adapterPosition)
                    }
                }
                bind {
                    binding.button.title = item.title
                    binding.button.isChecked = item.isChecked
                    // Makes a checked button unclickable, so tapping the selected category does
                    // not call the listener again.
                    itemView.isClickable = !item.isChecked
                }
            },
            layoutInflaterFactory = {
                LayoutInflater.from(it.context)
            }
    )
}
