/*
 * Builds the one row delegate for the city list. Each row inflates its own ItemCityBinding, and
 * every list element is accepted because the list only holds CityUiModel. Each bind writes the
 * city name into the row. A tap is reported as the row's adapter position, which ItemAdapter turns
 * back into an item.
 */
package app.adapter3

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemCityBinding
import app.ui.model.CityUiModel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object ItemDelegateFactory {

    fun createDelegate(listener: (Int) -> Unit): AdapterDelegate<List<CityUiModel>> {
        return adapterDelegateViewBinding<CityUiModel, CityUiModel, ItemCityBinding>(
            viewBinding = { layoutInflater, root -> ItemCityBinding.inflate(layoutInflater, root, false) },
            on = { item, _, _ -> item is CityUiModel },
            block = fun AdapterDelegateViewBindingViewHolder<CityUiModel, ItemCityBinding>.() {
                // Ignore clicks on a row that no longer has an adapter position
                itemView.setOnClickListener {
                    // While a row is being removed or not yet laid out, its position is
                    // NO_POSITION, which is -1. Passing that on would make ItemAdapter's
                    // items[index] lookup throw.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        listener(bindingAdapterPosition)
                    }
                }

                // Show the city name in the row
                bind {
                    binding.nameText.text = item.name
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
