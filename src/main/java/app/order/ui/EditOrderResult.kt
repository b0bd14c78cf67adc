package app.order.ui

/**
 * A product of an order shown with the replacements offered for it: the product's row and the
 * rows of the products that may replace it.
 */
data class EditOrderResult(
    val product: OrderProductUiModel,
    val replaces: List<GarreTroUiModel>,
)
