/*
 * Builds the list row delegate for PickupShopUiModel items. It inflates the shop row and binds the
 * address, hours and a selection tick. A tap is reported as the row's adapter position, and the
 * caller resolves it to an item.
 */
package ui.pickup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemShopBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.list.diff.Identifiable
import app.ui.model.PickupShopUiModel

fun createPickupDelegate(onSelectItem: (position: Int) -> Unit): AdapterDelegate<List<Identifiable>> =
    adapterDelegateViewBinding<PickupShopUiModel, Identifiable, ItemShopBinding>(
        viewBinding = { layoutInflater, root -> ItemShopBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is PickupShopUiModel },
        block = {
            itemView.setOnClickListener {
                // When no position can be resolved, such as after the item was removed, the tap is
                // dropped rather than reported as -1.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onSelectItem(
                    bindingAdapterPosition
                )
            }
            bind {
                binding.addressText.text = item.address
                binding.hoursText.text = item.hours
                // GONE frees the icon's space on unselected rows. Setting it on every bind resets
                // state left in recycled rows.
                binding.checkedIcon.visibility =
                    if (item.isSelected) View.VISIBLE else View.GONE
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
