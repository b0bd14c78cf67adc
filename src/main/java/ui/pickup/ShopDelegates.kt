/*
 * Builds the list row delegate for ShopUi items. Each row shows the shop's name, and a tap on the
 * row reports the bound shop rather than a position.
 */
package ui.pickup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import app.binding.ShopItemBinding
import delegates.viewbinding.ViewBindingAdapterDelegate
import app.list.diff.Identifiable
import app.order.ui.ShopUi

fun createShopDelegate(onShopClicked: (shop: ShopUi) -> Unit): AdapterDelegate<List<Identifiable>> =
    ViewBindingAdapterDelegate<ShopUi, Identifiable, ShopItemBinding>(
        inflate = { layoutInflater, parent -> ShopItemBinding.inflate(layoutInflater, parent, false) },
        createDisplayableItem = { item, _, _ -> item is ShopUi },
        setup = {
            this.binding.root.setOnClickListener { onShopClicked(this.item) }

            onBind {
                // A null name becomes empty text, so a recycled row never keeps the previous
                // shop's text.
                binding.address.text = this.item.name ?: ""
            }
        },
        getLayoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
