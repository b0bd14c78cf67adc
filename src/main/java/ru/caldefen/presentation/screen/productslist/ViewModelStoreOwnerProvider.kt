/*
 * Calls the given provider on every invocation and casts its result to ViewModelStoreOwner, so any
 * other result throws ClassCastException.
 */
package ru.caldefen.presentation.screen.productslist

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProvider: () -> Any) :
    () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProvider() as ViewModelStoreOwner
    }
}
