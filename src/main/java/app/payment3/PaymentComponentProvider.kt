package app.payment3

import di.Provider

interface PaymentComponentProvider {

    /**
     * Returns a Provider of PaymentBinder rather than a binder instance.
     */
    fun provideComponent(): Provider<PaymentBinder>
}
