/*
 * A reducer for the order payment method store: each message returns a copied state, and
 * buttonTypeOf keeps the pay button in line with the selected method.
 */
package app.orderpayment2

import payment3.PaymentMethod
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore.State.ButtonType
import store2.Reducer

/**
 * Applies the payment method store's messages: the loaded methods, the chosen method (which picks
 * the pay button shown) and the typed change amount.
 */
internal class OrderPaymentReducer : Reducer<OrderPaymentMethodStore.State, OrderPaymentMethodStore.Message> {

    /**
     * Only OnPaymentMethodChanged rewrites the isSelected flags. With methods SBP and SBER_PAY and
     * SBER_PAY chosen, SBP becomes false and SBER_PAY true. InfoUpdated takes the list as sent,
     * and nominalValue changes only on OnNominalTextChanged.
     */
    override fun OrderPaymentMethodStore.State.reduce(msg: OrderPaymentMethodStore.Message): OrderPaymentMethodStore.State =
        when (msg) {
            is OrderPaymentMethodStore.Message.InfoUpdated -> copy(
                methods = msg.methods,
                selectedMethod = msg.selectedMethod,
                buttonType = buttonTypeOf(msg.selectedMethod),
                isPickupDelivery = msg.isPickupDelivery,
            )
            is OrderPaymentMethodStore.Message.OnPaymentMethodChanged -> copy(
                methods = methods.map { it.copy(isSelected = it.type == msg.type) },
                selectedMethod = msg.type,
                buttonType = buttonTypeOf(msg.type),
            )
            is OrderPaymentMethodStore.Message.OnNominalTextChanged -> copy(nominalValue = msg.text)
        }

    /**
     * SBP, SBER_PAY and UNDEFINED each get their own button type; every other payment method falls
     * to DEFAULT.
     */
    private fun buttonTypeOf(method: PaymentMethod): ButtonType = when (method) {
        PaymentMethod.SBP -> ButtonType.SBP
        PaymentMethod.SBER_PAY -> ButtonType.SBER_PAY
        PaymentMethod.UNDEFINED -> ButtonType.UNDEFINED
        else -> ButtonType.DEFAULT
    }
}
