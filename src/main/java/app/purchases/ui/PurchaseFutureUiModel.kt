/*
 * Content item for a future purchase: its total, split into whole and fractional text, and its
 * products.
 */
package app.purchases.ui

import app.order.ui.ContentItem
import ru.caldefen.presentation.model.PurchaseHistoryProductUiModel

data class PurchaseFutureUiModel(
    val price: String,
    val priceDecimal: String,
    val products: List<PurchaseHistoryProductUiModel>
) : ContentItem
