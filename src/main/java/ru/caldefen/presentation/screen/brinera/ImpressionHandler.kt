package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import app.dalritra.SpecialProductUiModel

/**
 * Reports a tap on a special product's buy button; taps on the product itself go through
 * LinkTapHandler instead.
 */
internal class ImpressionHandler(private val fragment: BrineRaFragment) : (SpecialProductUiModel) -> Unit {
    override fun invoke(product: SpecialProductUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnBuyProductClicked(product))
    }
}
