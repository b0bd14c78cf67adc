package app.orders.ui

import javax.inject.Provider

/**
 * Entry point of the orders screen's component: hands out the view model on demand.
 */
internal interface OrdersComponentProvider {
    fun provider(): Provider<OrdersViewModel>
}
