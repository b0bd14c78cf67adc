package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent

/**
 * Forwards the raw block id as OnShowOnMapClick; empty ids pass through unchanged.
 */
internal class BlockClickHandler(private val fragment: BrineRaFragment): (String) -> Unit {
    override fun invoke(blockId: String) {
        fragment.viewModel.onEvent(ScreenEvent.OnShowOnMapClick(blockId))
    }
}
