/*
 * Builds a Cicerone FragmentScreen whose creator lambda makes a PaymentMethodFragment from the
 * given payload when the navigator needs the fragment.
 */
package app.payment4

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.model.payload.PaymentMethodPayload
import ru.caldefen.presentation.screen.paymentmethod.PaymentMethodFragment

fun paymentMethodScreen(payload: PaymentMethodPayload): FragmentScreen = FragmentScreen {
    PaymentMethodFragment.newInstance(payload = payload)
}
