/*
 * Wraps a SpecialProductUiModel in ScreenEvent.OnBuyProductClicked. The section callback sends the
 * same model, plus a section name, as a detail event.
 */
package ru.caldefen.presentation.screen.caldefen

import app.dalritra.SpecialProductUiModel
import app.caldefen.viewmodel.ScreenEvent

class OnSpecialProductPicked(private val fragment: CaldeFenFragment) : (SpecialProductUiModel) -> Unit {
    override fun invoke(specialProduct: SpecialProductUiModel) {
        fragment.viewModel.handleEvent(ScreenEvent.OnBuyProductClicked(specialProduct))
    }
}
