/*
 * Display state for the payment screen: dates and price parts as strings plus the available
 * payment methods, all empty by default.
 */
package ui.payment

import ru.caldefen.domain.feature.subscriptionpayment.AvailablePaymentMethods

data class Model(
    val subscriptionStartDate: String = "",
    val subscriptionEndDate: String = "",
    val priceInt: String = "",
    val priceDecimal: String = "",
    val availablePaymentMethods: AvailablePaymentMethods = AvailablePaymentMethods(),
)
