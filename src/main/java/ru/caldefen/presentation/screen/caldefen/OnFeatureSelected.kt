/*
 * Wraps a selected FeatureUiModel in ScreenEvent.OnFeatureClicked and passes it to the fragment's
 * view model.
 */
package ru.caldefen.presentation.screen.caldefen

import app.banner.FeatureUiModel
import app.caldefen.viewmodel.ScreenEvent

class OnFeatureSelected(private val fragment: CaldeFenFragment) : (FeatureUiModel) -> Unit {
    override fun invoke(feature: FeatureUiModel) {
        fragment.viewModel.handleEvent(ScreenEvent.OnFeatureClicked(feature))
    }
}
