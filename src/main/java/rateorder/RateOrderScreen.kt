/*
 * Builds a FragmentScreen whose lambda creates a RateOrderFragment from the given payload, so the
 * router can open it.
 */
package rateorder

import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.presentation.screen.rateorder.RateOrderFragment

fun rateOrderScreen(payload: RateOrderPayload) = FragmentScreen.create {
    RateOrderFragment.newInstance(payload)
}
