/*
 * Builds a FragmentScreen whose lambda creates OrderPaymentMethodFragment from the given args when
 * FragmentScreen invokes it.
 */
package app.payment.method

import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodArgs
import ru.caldefen.presentation.screen.orderpayment.OrderPaymentMethodFragment

fun createScreen(args: OrderPaymentMethodArgs): FragmentScreen {
    return FragmentScreen.create {
        OrderPaymentMethodFragment.newInstance(args)
    }
}
