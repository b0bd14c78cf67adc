package app.payment5

/**
 * The order value ranks methods independently of declaration: CASH 1, PAY 2, SBP 3, SBER_PAY 4,
 * CARD 5, ONLINE 6.
 */
enum class PaymentType(val order: Int) {
    CASH(1), // НАЛИЧНЫЕ
    CARD(5), // ОПЛАТА КАРТОЙ
    ONLINE(6), // ОПЛАТА ОНЛАЙН
    SBER_PAY(4), // ОПЛАТА SBERPAY
    PAY(2),
    SBP(3), // Оплата СБП
    /**
     * Its -1 puts it ahead of every real method in an ascending sort.
     */
    UNDEFINED(-1)
}
