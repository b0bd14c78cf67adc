/*
 * Seven payment actions as plain constants, carrying no extra data.
 */
package payment

enum class PaymentAction {
    PAYMENT_METHODS,
    REMOVE_CARD,
    ONLINE_PAYMENT,
    REFUND_PERIOD,
    WILL_RECEIVE_A_CHECK,
    CHANGE_CARD,
    UNSUCCESSFUL_PAYMENT,
}
