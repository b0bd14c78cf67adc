/*
 * Describes the analytics event for a placed order: the thirteen string values passed to the
 * constructor are exposed as a parameter map under fixed snake_case keys, and the event name is
 * fixed in the AnalyticsEvent superclass call.
 */
package app.payment4

import app.analytics3.AnalyticsEvent

class OrderPlaced (
    private val orderId: String,
    private val delivery: String,
    private val payment: String,
    private val dateReceipt: String,
    private val intervalDelivery: String,
    private val cityId: String,
    private val shopId: String,
    private val sumBasket: String,
    private val sumDiscount: String,
    private val sumOverweight: String,
    private val sumDelivery: String,
    private val sumTotal: String,
    private val promocode: String,
) : AnalyticsEvent(
    eventName = "Оформлен заказ"
) {
    /**
     * A getter, so the map is rebuilt on each read; every value is already a string, so nothing is
     * formatted or converted here.
     */
    override val params get() = mapOf(
        "order_id" to orderId,
        "delivery" to delivery,
        "payment" to payment,
        "date_reciept" to dateReceipt,
        "interval_delivery" to intervalDelivery,
        "city_id" to cityId,
        "shop_id" to shopId,
        "sum_basket" to sumBasket,
        "sum_discount" to sumDiscount,
        "sum_overweight" to sumOverweight,
        "sum_delivery" to sumDelivery,
        "sum_total" to sumTotal,
        "promocode" to promocode,
    )
}
