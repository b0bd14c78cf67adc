/*
 * Builds a FragmentScreen whose lambda creates a RateOrderSuccessFragment from the given payload,
 * so the router can open it.
 */
package rateorder

import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.presentation.screen.rateorder.RateOrderSuccessFragment

fun rateOrderSuccessScreen(payload: RateOrderPayload) = FragmentScreen.create {
    RateOrderSuccessFragment.newInstance(payload)
}
