/*
 * Forwards each call to the wrapped provider, so the owner is resolved again on every call.
 */
package ru.caldefen.presentation.screen.specificproduct

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}
