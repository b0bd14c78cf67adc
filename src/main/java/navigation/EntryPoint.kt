/*
 * Lists six entry points as plain constants carrying no data of their own.
 */
package navigation

enum class EntryPoint {
    EDIT,
    SELECT,
    FAST_DELIVERY,
    FAST_DELIVERY_CART,
    MAIN_SCREEN,
    PARTNER_DELIVERY,
}
