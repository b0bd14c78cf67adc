package app.payment.method

import di.Provider

/** Оболочка состояния экрана оплаты */
internal interface PaymentStateProvider {
    /**
     * Gives state through a provider, not a fixed value.
     */
    val states: Provider<PaymentState>
}
