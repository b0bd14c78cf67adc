/*
 * Two enum constants separate basic orders from partner orders.
 */
package app.promotion3

enum class OrderType {
    BASIC_ORDER,
    PARTNER_ORDER,
}
