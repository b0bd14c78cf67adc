package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import u70.BrineRaDocument

/**
 * Reads fragment.viewModel on each call, so the view model must be ready only when a document is
 * picked.
 */
internal class ProductSelectedHandler(private val fragment: BrineRaFragment) :
    (BrineRaDocument) -> Unit {
    override fun invoke(document: BrineRaDocument) {
        fragment.viewModel.onEvent(ScreenEvent.DocumentSelected(document))
    }
}
