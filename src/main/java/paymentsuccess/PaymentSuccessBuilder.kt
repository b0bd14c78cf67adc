/*
 * Builder that takes screen arguments before producing the payment-success component.
 */
package paymentsuccess

import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs

interface PaymentSuccessBuilder {
    fun withArgs(args: PaymentSuccessArgs): PaymentSuccessBuilder

    fun build(): PaymentSuccessComponent
}
