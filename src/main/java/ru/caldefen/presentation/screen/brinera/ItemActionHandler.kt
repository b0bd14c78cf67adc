package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import banner.model.ButtonBrineRaUiModel

/**
 * Wraps the tapped button model in OnButtonClick and hands it to the fragment's view model.
 */
internal class ItemActionHandler(private val fragment: BrineRaFragment): (ButtonBrineRaUiModel) -> Unit {
    override fun invoke(button: ButtonBrineRaUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnButtonClick(button))
    }
}
