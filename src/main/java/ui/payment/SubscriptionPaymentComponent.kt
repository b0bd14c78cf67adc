package ui.payment

import di.Provider

/**
 * Hands out the binder through a Provider, not directly.
 */
internal interface SubscriptionPaymentComponent {
    fun getComponent(): Provider<SubscriptionPaymentBinder>
}
