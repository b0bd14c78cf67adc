/*
 * Forwards a subscription id to the fragment's view model as ScreenEvent.OnSubscriptionDetail,
 * with no checks on the string.
 */
package ru.caldefen.presentation.screen.caldefen

import app.caldefen.viewmodel.ScreenEvent

class OnSubscriptionDetailClicked(private val fragment: CaldeFenFragment) : (String) -> Unit {
    override fun invoke(subscriptionId: String) {
        fragment.viewModel.handleEvent(ScreenEvent.OnSubscriptionDetail(subscriptionId))
    }
}
