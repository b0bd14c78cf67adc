package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import app.dalritra.SpecialProductUiModel

/**
 * Emits OnProductClick; ImpressionHandler sends OnBuyProductClicked for the same model type.
 */
internal class LinkTapHandler(private val fragment: BrineRaFragment) : (SpecialProductUiModel) -> Unit {
    override fun invoke(product: SpecialProductUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnProductClick(product))
    }
}
