/*
 * Wraps the edit-order fragment in a navigation screen. The payload is captured by the lambda and
 * used when the fragment is built.
 */
package app.orderedit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.presentation.screen.editorder.EditOrderFragment

private fun createEditOrderFragment(payload: EditOrderPayload, it: FragmentFactory): Fragment {
    return EditOrderFragment.newInstance(payload)
}

fun editOrderScreen(payload: EditOrderPayload): FragmentScreen {
    // The lambda runs only when FragmentScreen invokes it, so the fragment is created then and not
    // here.
    return FragmentScreen.create {
        createEditOrderFragment(payload, it)
    }
}
