/*
 * Builds a navigation screen whose lambda creates the tracking fragment with arguments wrapping
 * the given order id.
 */
package app.tracking

import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderArgs
import ru.caldefen.presentation.screen.trackingorder.TrackingOrderFragment
import app.navigation3.FragmentScreen

fun trackingScreen(orderId: String): FragmentScreen = FragmentScreen.create(
    fragmentCreator = {
        TrackingOrderFragment.newInstance(TrackingOrderArgs(orderId))
    }
)
