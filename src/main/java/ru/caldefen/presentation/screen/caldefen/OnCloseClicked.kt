/*
 * A no-argument callback that sends ScreenEvent.Close to the fragment's view model on each call.
 */
package ru.caldefen.presentation.screen.caldefen

import app.caldefen.viewmodel.ScreenEvent

class OnCloseClicked(private val fragment: CaldeFenFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleEvent(ScreenEvent.Close)
    }
}
