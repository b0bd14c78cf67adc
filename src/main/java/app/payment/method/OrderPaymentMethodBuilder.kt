/*
 * Chainable builder: withArgs returns the builder, then build yields a PaymentMethodItem.
 */
package app.payment.method

import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs

interface OrderPaymentMethodBuilder {
    fun withArgs(args: OrderPaymentMethodArgs): OrderPaymentMethodBuilder

    fun build(): PaymentMethodItem
}
