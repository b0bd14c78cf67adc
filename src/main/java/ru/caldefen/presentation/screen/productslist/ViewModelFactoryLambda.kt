/*
 * Supplies the creation extras used when a view model is built, taking them from the given
 * producer when there is one.
 */
package ru.caldefen.presentation.screen.productslist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import viewmodel.CreationExtras

class ViewModelFactoryLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The lazy owner is resolved only when no producer was given, so the owner is not looked up
     * while a producer is present.
     */
    override fun invoke(): CreationExtras {
        // Falls back to the owner's default extras, then to empty extras
        return extrasProducer?.invoke() ?: owner.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
