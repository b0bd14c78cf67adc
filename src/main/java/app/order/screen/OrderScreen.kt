/*
 * Enumerates four order-related screen kinds as plain constants carrying no data.
 */
package app.order.screen

enum class OrderScreen {
    PLANE_ORDER, EDIT_ORDER, MAIN_SCREEN, PARTNER_ORDER
}
