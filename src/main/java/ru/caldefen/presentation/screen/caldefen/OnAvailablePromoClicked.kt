/*
 * Wraps a promotion id in ScreenEvent.OnAvailablePromoClicked and passes it to the fragment's view
 * model.
 */
package ru.caldefen.presentation.screen.caldefen

import app.caldefen.viewmodel.ScreenEvent

class OnAvailablePromoClicked(private val fragment: CaldeFenFragment) : (String) -> Unit {
    override fun invoke(promotionId: String) {
        fragment.viewModel.handleEvent(ScreenEvent.OnAvailablePromoClicked(promotionId))
    }
}
