package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent

/**
 * Turns the given item id into OnDeleteCheckClicked, not a plain selection event.
 */
internal class ItemIdHandler(private val fragment: BrineRaFragment): (String) -> Unit {
    override fun invoke(itemId: String) {
        fragment.viewModel.onEvent(ScreenEvent.OnDeleteCheckClicked(itemId))
    }
}
