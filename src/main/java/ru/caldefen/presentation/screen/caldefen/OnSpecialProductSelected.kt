package ru.caldefen.presentation.screen.caldefen

import app.dalritra.DalriTraUiModel
import app.caldefen.viewmodel.ScreenEvent

/**
 * Takes the plural DalriTraUiModel, unlike the section and picked callbacks, which take
 * SpecialProductUiModel.
 */
class OnSpecialProductSelected(private val fragment: CaldeFenFragment) : (DalriTraUiModel) -> Unit {
    override fun invoke(specialProduct: DalriTraUiModel) {
        fragment.viewModel.handleEvent(ScreenEvent.OnSpecialProductMoreClicked(specialProduct))
    }
}
