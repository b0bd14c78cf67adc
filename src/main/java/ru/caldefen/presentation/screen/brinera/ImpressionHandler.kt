package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import app.dalritra.SpecialProductUiModel

/**
 * Reports a shown special product; clicks on its link go through LinkTapHandler instead.
 */
internal class ImpressionHandler(private val fragment: BrineRaFragment) : (SpecialProductUiModel) -> Unit {
    override fun invoke(product: SpecialProductUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.SpecialProductShown(product))
    }
}
