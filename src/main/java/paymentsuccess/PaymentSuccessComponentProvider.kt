/*
 * Exposes a Provider that yields PaymentSuccessBinder instances whenever one is requested.
 */
package paymentsuccess

import javax.inject.Provider

interface PaymentSuccessComponentProvider {
    val component: Provider<PaymentSuccessBinder>
}
