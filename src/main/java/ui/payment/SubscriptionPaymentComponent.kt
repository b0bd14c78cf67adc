package ui.payment

import javax.inject.Provider

/**
 * Hands out the binder through a Provider, not directly.
 */
interface SubscriptionPaymentComponent {
    fun getComponent(): Provider<SubscriptionPaymentBinder>
}
