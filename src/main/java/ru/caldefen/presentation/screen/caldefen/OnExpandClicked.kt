/*
 * A no-argument callback that sends ScreenEvent.Expand to the fragment's view model on each call.
 */
package ru.caldefen.presentation.screen.caldefen

import app.caldefen.viewmodel.ScreenEvent

class OnExpandClicked(private val fragment: CaldeFenFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleEvent(ScreenEvent.Expand)
    }
}
