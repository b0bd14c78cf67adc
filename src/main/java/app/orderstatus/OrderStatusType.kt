/*
 * Pairs each order status with its snake_case string in serverValue.
 */
package app.orderstatus

enum class OrderStatusType(val serverValue: String) {
    IN_TIME("in_time"),
    LATE("late"),
    NEED_PAY("need_pay"),
    PICKUP_IN_SHOP("pickup_in_shop"),
    PICKUP_IN_POSTAMAT("pickup_in_postamat")
}
