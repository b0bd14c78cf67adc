/*
 * Exposes the fragment's buy handler as a four-argument function value, so a list item can report
 * a buy with its chosen quantity, measure and measure type.
 */
package ru.caldefen.presentation.screen.productslist

import app.order.ui.ProductUiModel

import app.product.state.MeasureType

internal class BuyProductReference(
        private val fragment: ProductListFragment
) : (
        product: ProductUiModel,
        unitValue: Double,
        measureValue: String,
        measureType: MeasureType
) -> Unit {

    override fun invoke(
            product: ProductUiModel,
            unitValue: Double,
            measureValue: String,
            measureType: MeasureType
    ) {
        // All four arguments go through unchanged and in the same order, and none is checked here.
        fragment.onBuyProductClicked(
                product,
                unitValue,
                measureValue,
                measureType
        )
    }
}
