/*
 * Fluent builder where withArgs returns a builder and build produces a PaymentComponent.
 */
package app.payment3

import ru.caldefen.domain.feature.payment.store.PaymentArgs

interface PaymentScreenBuilder {

    fun build(): PaymentComponent

    fun withArgs(args: PaymentArgs): PaymentScreenBuilder
}
