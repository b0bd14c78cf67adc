/*
 * Forwards a favorite click on a product model straight to the fragment's handler.
 */
package ru.caldefen.presentation.screen.productslist

import app.order.ui.ProductUiModel

internal class FavoriteClickReference(
        private val fragment: ProductListFragment
) : (model: ProductUiModel) -> Unit {

    override fun invoke(model: ProductUiModel) {
        fragment.onFavoriteClicked(model)
    }
}
