/*
 * Builds a new RatingItemsAdapter on every call, so no instance is shared.
 */
package ru.caldefen.presentation.screen.specificproduct

import ui.rating.RatingItemsAdapter

internal object ViewModelInstanceSupplier : () -> RatingItemsAdapter {
    override fun invoke(): RatingItemsAdapter {
        return RatingItemsAdapter()
    }
}
