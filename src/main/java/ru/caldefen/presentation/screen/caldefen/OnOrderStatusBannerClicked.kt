/*
 * Passes an order id string, unchanged, to the fragment's view model as
 * ScreenEvent.OnClickedOrderStatusBanner.
 */
package ru.caldefen.presentation.screen.caldefen

import app.caldefen.viewmodel.ScreenEvent

class OnOrderStatusBannerClicked(private val fragment: CaldeFenFragment) : (String) -> Unit {
    override fun invoke(orderId: String) {
        fragment.viewModel.handleEvent(ScreenEvent.OnClickedOrderStatusBanner(orderId))
    }
}
