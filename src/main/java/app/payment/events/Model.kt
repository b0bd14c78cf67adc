/*
 * Holds immutable checkout state whose defaults describe an empty, not-loading order with the pay
 * button enabled.
 */
package app.payment.events

import ru.caldefen.presentation.model.zalmelia.ordering.AvailablePaymentMethods
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

data class Model(
    val totalPriceInt: String = "0",
    val totalPriceFractional: String = "00",
    val productsQuantityDescription: String = "",
    val totalCost: String = "",
    val products: List<ObveDexUiModel> = emptyList(),
    val payButtonIsEnabled: Boolean = true,
    val availablePaymentMethods: AvailablePaymentMethods = AvailablePaymentMethods(),
    val isLoading: Boolean = false
)
