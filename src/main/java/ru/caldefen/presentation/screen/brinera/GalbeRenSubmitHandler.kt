package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import ui.galberen.GalbeRenUiModel

/**
 * Passes only the two products on display onward, so other combo set fields never reach the
 * event.
 */
internal class GalbeRenSubmitHandler(private val fragment: BrineRaFragment) : (GalbeRenUiModel) -> Unit {
    override fun invoke(galbeRen: GalbeRenUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnClickedAddComboToCart(galbeRen.productsOnDisplay.first, galbeRen.productsOnDisplay.second))
    }
}
