package app.payment5

/**
 * A separate set from PaymentType, with no CASH or CARD entry.
 */
enum class PaymentKind() {
    PAY,
    ONLINE, // ОПЛАТА ОНЛАЙН
    SBP, // ОПЛАТА СБП
    SBER_PAY, // ОПЛАТА SBERPAY
    UNDEFINED
}
