/*
 * Wraps ShipmentMethodFragment creation in a FragmentScreen, so navigation gets the shipment
 * method screen from a payload. The creator lambda passes that payload to
 * ShipmentMethodFragment.newInstance.
 */
package app.delivery2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.presentation.screen.shipmentmethod.ShipmentMethodFragment

fun shipmentMethodScreen(payload: ShipmentMethodPayload): FragmentScreen {
    return FragmentScreen.create { fm -> createShipmentMethodFragment(payload, fm) }
}

private fun createShipmentMethodFragment(payload: ShipmentMethodPayload, fm: FragmentFactory): Fragment {
    return ShipmentMethodFragment.newInstance(payload)
}
