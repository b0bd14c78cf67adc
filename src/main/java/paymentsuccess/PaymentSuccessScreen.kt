/*
 * Wraps creation of PaymentSuccessFragment with the given arguments in a navigation
 * FragmentScreen, so the fragment is built only when the screen is opened.
 */
package paymentsuccess

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.presentation.screen.paymentsuccess.PaymentSuccessFragment

fun paymentSuccessScreen(
    args: PaymentSuccessArgs,
) = FragmentScreen {
    PaymentSuccessFragment.newInstance(args = args)
}
