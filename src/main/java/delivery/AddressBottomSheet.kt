/*
 * Builds a FragmentScreen that creates an AddressFragment for the given payload. When no payload
 * is passed, it uses a fresh AddressPayload.
 */
package delivery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.address.AddressPayload
import ru.caldefen.presentation.screen.address.AddressFragment

internal fun createAddressBottomSheet(payload: AddressPayload = AddressPayload()): FragmentScreen {
    // The lambda receives a FragmentFactory, so the fragment is built only when FragmentScreen
    // invokes it, not when this function runs.
    return FragmentScreen.create {
        createAddressFragment(payload, it)
    }
}

private fun createAddressFragment(
    payload: AddressPayload,
    fragmentFactory: FragmentFactory
): Fragment = AddressFragment.newInstance(payload = payload)
