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

    /** A list that starts listening loads at once: it is told of the orders as of now. */
    fun addListener(listener: OrdersListener): Boolean = listeners.add(listener).also { listener.onOrdersChanged() }

    fun removeListener(listener: OrdersListener): Boolean = listeners.remove(listener)

    fun requestRefresh() {
        listeners.toList().forEach { it.onOrdersChanged() }
    }
}
