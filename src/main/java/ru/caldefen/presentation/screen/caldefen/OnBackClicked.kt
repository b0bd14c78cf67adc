/*
 * A no-argument callback that sends ScreenEvent.Back to the fragment's view model on each call.
 */
package ru.caldefen.presentation.screen.caldefen

import app.caldefen.viewmodel.ScreenEvent

class OnBackClicked(private val fragment: CaldeFenFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleEvent(ScreenEvent.Back)
    }
}
