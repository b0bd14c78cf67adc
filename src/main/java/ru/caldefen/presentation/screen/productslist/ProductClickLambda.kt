/*
 * Turns a click on a catalog item into a subcategory-click event sent to the fragment's view
 * model.
 */
package ru.caldefen.presentation.screen.productslist

import app.productlist.CatalogEvent

import catalog.ui.CatalogUiModel

internal class ProductClickLambda(
        private val fragment: ProductListFragment
) : (CatalogUiModel) -> Unit {

    override fun invoke(item: CatalogUiModel) {
        // Nothing is decided here, since the view model handles the event.
        fragment.viewModel.onEvent(
                CatalogEvent.OnSubCategoryClicked(item)
        )
    }
}
