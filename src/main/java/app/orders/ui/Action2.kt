package app.orders.ui

import app.order.ui.OrderUiModel

sealed class Action2 {
    /**
     * An object, so every retry is the same instance.
     */
    object OnRetry : Action2()
    data class OnOrderClicked(val order: OrderUiModel) : Action2()
    data class OnCallClicked(val phone: String) : Action2()
    /**
     * The position is passed through unchecked; this class never limits its range.
     */
    data class OnNextPage(val position: Int) : Action2()
    data class OnOrderNumberCopyClicked(val orderNumber: String) : Action2()
    object OnBackClicked : Action2()
}
