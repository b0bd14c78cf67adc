package ru.caldefen.presentation.screen.caldefen

import ui.galberen.GalbeRenUiModel
import app.caldefen.viewmodel.ScreenEvent

/**
 * Although named for a product item, this forwards a GalbeRenUiModel as a ProductItemSelected
 * event.
 */
class OnProductItemSelected(private val fragment: CaldeFenFragment) : (GalbeRenUiModel) -> Unit {
    override fun invoke(galbeRen: GalbeRenUiModel) {
        fragment.viewModel.handleEvent(ScreenEvent.OnClickedComboShowAll(galbeRen))
    }
}
