package app.payment.method

/**
 * The component the payment method screen's builder builds.
 */
interface PaymentMethodItem
