/*
 * Builds the delegate for an address search result row. It inflates the item binding and reports
 * clicks by the result's itemId. On each bind it shows the title, the subtitle and a selected or
 * unselected radio icon. The row only reads the selection from the model and does not change it on
 * click.
 */
package app.radio

import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchAddressItemBinding
import app.di2.TutorialIconRes
import app.list.diff.Identifiable
import app.order.ui.AddressSearchResultUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Делегат для элемента списка [AddressSearchResultUiModel] при выборе адреса
 */
internal fun createRadioDelegate(listener: (addressId: String) -> Unit) =
    adapterDelegateViewBinding<AddressSearchResultUiModel, Identifiable, SearchAddressItemBinding>(
        viewBinding = { layoutInflater, root -> SearchAddressItemBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is AddressSearchResultUiModel },
        block = {
            itemView.setOnClickListener {
                // A click can arrive after the holder is unbound or removed, when its position is
                // NO_POSITION. Such clicks are dropped and never reach the listener.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener(item.itemId)
                }
            }
            bind {
                binding.titleText.text = item.title
                binding.subtitleText.text = item.subtitle
                // The icon follows item.isSelected. After a click, the mark changes only when a
                // new list with an updated isSelected is submitted.
                binding.radioIcon.setImageResource(
                    if (item.isSelected) {
                        TutorialIconRes.ic_radio_true
                    } else {
                        TutorialIconRes.ic_radio_false
                    }
                )
            }
        }
    )
