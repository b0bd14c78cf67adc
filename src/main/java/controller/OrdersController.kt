package controller

/**
 * Tells the open order lists that orders changed on the server (an order was rated, cancelled
 * ...), so they load again from the first page.
 */
class OrdersController {
    interface OrdersListener {
        fun onOrdersChanged()
    }

    private val listeners = mutableListOf<OrdersListener>()

    fun addListener(listener: OrdersListener): Boolean = listeners.add(listener)

    fun removeListener(listener: OrdersListener): Boolean = listeners.remove(listener)

    fun requestRefresh() {
        listeners.toList().forEach { it.onOrdersChanged() }
    }
}
