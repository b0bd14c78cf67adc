/*
 * A no-argument callback that sends ScreenEvent.Dismiss to the fragment's view model on each call.
 */
package ru.caldefen.presentation.screen.caldefen

import app.caldefen.viewmodel.ScreenEvent

class OnDismissClicked(private val fragment: CaldeFenFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleEvent(ScreenEvent.Dismiss)
    }
}
