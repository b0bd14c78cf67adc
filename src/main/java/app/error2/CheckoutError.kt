/*
 * Enumerates the checkout failures as a sealed set of singletons, each with a fixed snake_case
 * code string, so a `when` over them can be exhaustive.
 */
package app.error2

sealed class CheckoutError(val code: String) {
    object PartnerNotFound : CheckoutError("partner_not_found")
    object NoDeliveryAddress : CheckoutError("no_delivery_address")
    object IntervalNotAvailable : CheckoutError("interval_not_available")
    object TpSkuLimit : CheckoutError("tp_sku_limit")
    object TpOverflowLimit : CheckoutError("tp_overflow_limit")
    object OrderEditExpired : CheckoutError("order_edit_expired")
    object Unknown : CheckoutError("unknown")
}
