package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent

/**
 * Forwards the item id as OnAttachCheckClicked; ItemIdHandler sends the delete event instead.
 */
internal class ItemSelectHandler(private val fragment: BrineRaFragment): (String) -> Unit {
    override fun invoke(itemId: String) {
        fragment.viewModel.onEvent(ScreenEvent.OnAttachCheckClicked(itemId))
    }
}
