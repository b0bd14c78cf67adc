/*
 * Builds the product-list view model through the fragment's assisted factory, feeding it the
 * fragment's presenter and catalog products.
 */
package ru.caldefen.presentation.screen.productslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProductListViewModelFactory(
        private val fragment: ProductListFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.assistedFactory.createScreen(
                fragment.presenter,
                fragment.catalogProducts
        ) as T
    }
}
