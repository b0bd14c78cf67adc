/*
 * Exposes ProductListFragment.onProductClicked as a function value that forwards each
 * ProductUiModel it is called with.
 */
package ru.caldefen.presentation.screen.productslist

import app.order.ui.ProductUiModel

private class ProductClickedReference(
    private val receiver: ProductListFragment,
) : (ProductUiModel) -> Unit {
    override fun invoke(model: ProductUiModel) {
        receiver.onProductClicked(model)
    }
}
