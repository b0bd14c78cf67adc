/*
 * Wraps an add-to-cart click as a no-argument callback that sends a buy event with the given
 * params to the fragment's view model.
 */
package ru.caldefen.presentation.screen.productslist

import app.productlist.CatalogEvent

import ru.caldefen.presentation.model.AddProductParams

internal class AddProductLambda(
        private val isAvailable: Boolean,
        private val fragment: ProductListFragment,
        private val params: AddProductParams
) : () -> Unit {

    override fun invoke() {
        // Availability is fixed at construction, so for an unavailable product the click does
        // nothing.
        if (isAvailable) {
            fragment.viewModel.onEvent(CatalogEvent.OnBuyProduct(params = params))
        }
    }
}
