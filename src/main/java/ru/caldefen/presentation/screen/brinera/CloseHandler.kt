/*
 * Sends ScreenEvent.Close to the fragment's view model each time this no-argument callback runs.
 */
package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent

internal class CloseHandler(private val fragment: BrineRaFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.onEvent(ScreenEvent.Close)
    }
}
