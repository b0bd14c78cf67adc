package app.products.list

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavoriteFooterBinding
import app.order.ui.FavoritesController
import app.order.ui.ProductListItem
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

internal fun createAddProductDelegate(onAddProductClicked: () -> Unit): ppxfxbqfkf_2<List<ProductListItem>> = zoijcleaow_2(
    { layoutInflater, root -> FavoriteFooterBinding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is FavoritesController },
    fun iobyxmoadg_2<FavoritesController, FavoriteFooterBinding>.() {
        // A click is dropped whenever draadjrbmk() returns RecyclerView.NO_POSITION.
        wypolnanlu().addProductButton.setOnClickListener { if (draadjrbmk() != RecyclerView.NO_POSITION) onAddProductClicked() }
    },
    { parent -> LayoutInflater.from(parent.context) }
)
