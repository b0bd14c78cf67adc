package ui.pickup

import adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopItemBinding2
import delegate.ViewBindingAdapterDelegate
import app.list.diff.Identifiable
import app.ui.model.PickupShopUiModel

/**
 * Callers receive the adapter position rather than the item, so they must look it up in the
 * current list.
 */
fun createPickupDelegate(onSelectItem: (position: Int) -> Unit): AdapterDelegate<List<Identifiable>> =
    ViewBindingAdapterDelegate<PickupShopUiModel, Identifiable, ShopItemBinding2>(
        viewHolderFrom = { layoutInflater, root -> ShopItemBinding2.inflate(layoutInflater, root, false) },
        isForViewType = { item, _, _ -> item is PickupShopUiModel },
        onBindHolder = {
            itemView.setOnClickListener {
                // The position is read when the click happens, and clicks are skipped while it is
                // NO_POSITION.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onSelectItem(
                    bindingAdapterPosition
                )
            }
            onBind {
                binding.addressText.text = item.address
                binding.hoursText.text = item.hours
                // Both branches set visibility, so a recycled row never keeps an old check mark.
                binding.ivChecked.visibility =
                    if (item.isSelected) View.VISIBLE else View.GONE
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
