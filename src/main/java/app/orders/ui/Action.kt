/*
 * Closed set of user actions for the orders UI; most carry a payload, such as the clicked order, a
 * phone number, a list position or an order number.
 */
package app.orders.ui

import app.order.ui.OrderUiModel

sealed class Action {
    object OnRetry : Action()
    data class OnOrderClicked(val order: OrderUiModel) : Action()
    data class OnCallClicked(val phone: String) : Action()
    data class OnNextPage(val position: Int) : Action()
    data class OnOrderNumberCopyClicked(val orderNumber: String) : Action()
    object OnBackClicked : Action()
}
