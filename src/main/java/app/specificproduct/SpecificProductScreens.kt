/*
 * Wraps a SpecificProductFragment created for the given payload in a navigation FragmentScreen,
 * building the fragment inside the lambda passed to FragmentScreen.create.
 */
package app.specificproduct

import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.presentation.screen.specificproduct.SpecificProductFragment

fun specificProductScreen(payload: ProductPayload): FragmentScreen {
    return FragmentScreen.create {
        SpecificProductFragment.newInstance(payload)
    }
}
