package app.payment.method

/**
 * Sealed, so every item kind is declared in this module.
 */
internal sealed interface PaymentMethodItem
