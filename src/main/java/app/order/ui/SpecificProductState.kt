package app.order.ui

import app.product.state.MeasureType

/**
 * A product row of a product list with what the cart holds of it: the cart's measure type and
 * amount, UNDEFINED and null while the product is not in the cart.
 */
data class SpecificProductState(
    val productId: String,
    val measureType: MeasureType = MeasureType.UNDEFINED,
    val amountInCart: Double? = null,
) : ProductListItem
