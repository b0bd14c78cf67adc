/*
 * Wraps a factory that creates a fresh onboarding fragment into a navigable screen.
 */
package app.promotion.onboarding

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.cyvelor.CyveLorFragment

fun createCyveLorScreen(): FragmentScreen {
    return FragmentScreen.create {
        CyveLorFragment.newInstance()
    }
}
