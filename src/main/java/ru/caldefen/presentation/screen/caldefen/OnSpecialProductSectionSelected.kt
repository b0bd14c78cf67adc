/*
 * Pairs a SpecialProductUiModel with its section name in ScreenEvent.OnProductDetailClicked. Both
 * values reach the fragment's view model unchanged, and no check is made on the section name.
 */
package ru.caldefen.presentation.screen.caldefen

import app.dalritra.SpecialProductUiModel
import app.caldefen.viewmodel.ScreenEvent

class OnSpecialProductSectionSelected(private val fragment: CaldeFenFragment) : (SpecialProductUiModel, String) -> Unit {
    override fun invoke(specialProduct: SpecialProductUiModel, sectionName: String) {
        fragment.viewModel.handleEvent(ScreenEvent.OnProductDetailClicked(specialProduct, sectionName))
    }
}
