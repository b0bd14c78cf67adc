package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import app.dalritra.SpecialProductUiModel

/**
 * Emits SpecialProductLinkClicked; ImpressionHandler sends SpecialProductShown for the same model
 * type.
 */
internal class LinkTapHandler(private val fragment: BrineRaFragment) : (SpecialProductUiModel) -> Unit {
    override fun invoke(product: SpecialProductUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.SpecialProductLinkClicked(product))
    }
}
