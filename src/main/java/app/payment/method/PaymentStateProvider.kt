package app.payment.method

import javax.inject.Provider

/** Оболочка состояния экрана оплаты */
interface PaymentStateProvider {
    /**
     * Gives the screen's view model through a provider, not a fixed value.
     */
    val states: Provider<OrderPaymentMethodBinder>
}
