/*
 * Builds the footer delegate for the FavoritesController entry in a ProductListItem list. The
 * block only attaches a click listener to the add-product button, and the footer has no bind step.
 * A tap calls a callback that takes no arguments.
 */
package app.products.list

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavoriteFooterBinding
import app.order.ui.FavoritesController
import app.order.ui.ProductListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createAddProductDelegate(onAddProductClicked: () -> Unit): AdapterDelegate<List<ProductListItem>> = adapterDelegateViewBinding<FavoritesController, ProductListItem, FavoriteFooterBinding>(
    viewBinding = { layoutInflater, root -> FavoriteFooterBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is FavoritesController },
    block = fun AdapterDelegateViewBindingViewHolder<FavoritesController, FavoriteFooterBinding>.() {
        // A click is dropped whenever bindingAdapterPosition returns RecyclerView.NO_POSITION.
        binding.addProductButton.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onAddProductClicked() }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)
