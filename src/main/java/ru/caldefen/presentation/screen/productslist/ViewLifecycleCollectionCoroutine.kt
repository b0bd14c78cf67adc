/*
 * Feeds the view model's state flow into the fragment's state handler, tied to the view lifecycle
 * of the given fragment.
 */
package ru.caldefen.presentation.screen.productslist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewLifecycleCollectionCoroutine(
        private val fragment: Fragment,
        private val state: Lifecycle.State,
        private val productListFragment: ProductListFragment
) {

    suspend fun collectStates() {
        // Collection restarts each time that lifecycle reaches state and is cancelled when it
        // falls below it, and the call suspends until the lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            productListFragment.viewModel.state.collect(productListFragment::handleState)
        }
    }
}
