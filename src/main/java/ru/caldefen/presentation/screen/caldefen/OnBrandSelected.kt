/*
 * Forwards a chosen BrandUiModel to the fragment's view model as ScreenEvent.OnBrandClicked, with
 * no filtering or change.
 */
package ru.caldefen.presentation.screen.caldefen

import model.brand.BrandUiModel
import app.caldefen.viewmodel.ScreenEvent

class OnBrandSelected(private val fragment: CaldeFenFragment) : (BrandUiModel) -> Unit {
    override fun invoke(brand: BrandUiModel) {
        fragment.viewModel.handleEvent(ScreenEvent.OnBrandClicked(brand))
    }
}
