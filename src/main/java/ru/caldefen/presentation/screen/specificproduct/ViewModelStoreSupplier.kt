/*
 * Returns the owner's viewModelStore; the first call forces the Lazy, which creates the owner at
 * that point.
 */
package ru.caldefen.presentation.screen.specificproduct

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
