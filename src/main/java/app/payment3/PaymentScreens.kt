/*
 * Creates a Cicerone FragmentScreen whose factory lambda builds a PaymentFragment from the given
 * PaymentArgs.
 */
package app.payment3

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.feature.payment.store.PaymentArgs
import ru.caldefen.presentation.screen.payment.PaymentFragment

fun paymentScreen(args: PaymentArgs) = FragmentScreen {
    PaymentFragment.newInstance(args)
}
