/*
 * Wraps an EditAddressFragment built from an EditAddressPayload in a FragmentScreen so navigation
 * can show it.
 */
package app.editaddress

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import app.navigation3.FragmentScreen

import ru.caldefen.domain.model.payload.address.EditAddressPayload
import ru.caldefen.presentation.screen.editaddress.EditAddressFragment

private fun createFragment(
    payload: EditAddressPayload,
    binding: FragmentFactory
): Fragment {
    return EditAddressFragment.newInstance(payload)
}

object EditAddressScreenFactory {
    fun buildScreen(
        payload: EditAddressPayload
    ): FragmentScreen =
        FragmentScreen.create { binding: FragmentFactory ->
            createFragment(payload, binding)
        }
}
