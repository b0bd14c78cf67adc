/*
 * Exposes a javax.inject Provider from which PaymentBinder instances are obtained.
 */
package app.payment3

import javax.inject.Provider

interface PaymentComponentProvider {

    fun provideComponent(): Provider<PaymentBinder>
}
