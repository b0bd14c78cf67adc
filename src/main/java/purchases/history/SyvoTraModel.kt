/*
 * Immutable purchase history screen state; the defaults describe an empty list with no warning,
 * button, loading or pending scroll.
 */
package purchases.history

import app.order.ui.ContentItem
import purchase.PurchaseMode

data class Model(
    val flow: PurchaseMode = PurchaseMode.DEFAULT,
    val basePurchases: List<ContentItem> = listOf(),
    val emptyWarningIsVisible: Boolean = false,
    val catalogButtonIsVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isNeedScrollToTop: Boolean = false,
)
