package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import ui.galberen.GalbeRenUiModel

/**
 * Passes only info.id and info.title onward, so other combo set fields never reach the event.
 */
internal class GalbeRenSubmitHandler(private val fragment: BrineRaFragment) : (GalbeRenUiModel) -> Unit {
    override fun invoke(galbeRen: GalbeRenUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.GalbeRenSubmitted(galbeRen.info.id, galbeRen.info.title))
    }
}
