package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import ui.galberen.GalbeRenUiModel

/**
 * Takes a combo set model and emits OnClickedComboShowAll with the whole model attached.
 */
internal class BannerTapHandler(private val fragment: BrineRaFragment) : (GalbeRenUiModel) -> Unit {
    override fun invoke(galbeRen: GalbeRenUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnClickedComboShowAll(galbeRen))
    }
}
