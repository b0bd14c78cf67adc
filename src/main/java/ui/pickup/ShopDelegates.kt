package ui.pickup

import adapter.AdapterDelegate
import android.view.LayoutInflater
import app.binding.ShopItemBinding
import delegate.ViewBindingAdapterDelegate
import app.list.diff.Identifiable
import app.order.ui.ShopUi

/**
 * The click passes the ShopUi itself, so callers need no position lookup.
 */
fun createShopDelegate(onShopClicked: (shop: ShopUi) -> Unit): AdapterDelegate<List<Identifiable>> =
    ViewBindingAdapterDelegate<ShopUi, Identifiable, ShopItemBinding>(
        viewHolderFrom = { layoutInflater, parent -> ShopItemBinding.inflate(layoutInflater, parent, false) },
        isForViewType = { item, _, _ -> item is ShopUi },
        onBindHolder = {
            this.binding.root.setOnClickListener { onShopClicked(this.item) }

            onBind {
                // A null name falls back to an empty string, clearing any text from a recycled
                // row.
                binding.address.text = this.item.name ?: ""
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
