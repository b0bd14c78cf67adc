/*
 * Turns an Order and an optional promocode into a purchase BridgeEvent. The data map is built
 * once, at construction. Order-level fields come from the order's delivery title and code, id and
 * price. Each basket product passes through mapItem into its own small map, and these maps are
 * collected into an array, not a list, under the items key.
 */
package app.analytics4

import app.bundle.BridgeEvent
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderProduct

class PurchaseEvent(order: Order, private val promocode: String?) : BridgeEvent {

    override val key: String = "purchase"

    override val data: Map<String, Any?> = buildMap {
        put(AFFILIATION, order.delivery.title)
        // A null promocode is sent as an empty string, so the coupon key is always present.
        put(COUPON, promocode.orEmpty())
        put(CURRENCY, CURRENCY_RUB)
        put(ITEMS, order.basket.map { mapItem(it) }.toTypedArray())
        put(TRANSACTION_ID, order.id)
        put(VALUE, order.price)
        put(SHIPPING, order.delivery.code.serverValue)
    }

    private fun mapItem(orderProduct: OrderProduct): Map<String, Any?> {
        return mapOf(
            ITEM_ID to orderProduct.id,
            QUANTITY to orderProduct.quantity.toLong(),
            PRICE to orderProduct.price
        )
    }

    companion object PurchaseParams {

        private const val TRANSACTION_ID = "transaction_id"
        private const val AFFILIATION = "affiliation"
        private const val CURRENCY = "currency"
        private const val COUPON = "coupon"
        private const val VALUE = "value"
        private const val SHIPPING = "shipping"
        private const val ITEMS = "items"
        private const val ITEM_ID = "item_id"
        private const val QUANTITY = "quantity"
        private const val PRICE = "price"
        private const val CURRENCY_RUB = "RUB"
    }
}
