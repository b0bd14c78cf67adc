/*
 * Payment methods with an order rank; UNDEFINED's -1 is below all others.
 */
package payment3

enum class PaymentMethod(val order: Int) {
    CASH(1),
    SBP(2),
    CARD(3),
    ONLINE(4),
    SBER_PAY(5),
    UNDEFINED(-1)
}
