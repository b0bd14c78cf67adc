/*
 * Builds a FragmentScreen whose lambda creates the fragment through
 * PrireVelFragment.newInstance().
 */
package app.dravetia

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.prirevel.PrireVelFragment

fun createPrireVelScreen(): FragmentScreen {
    return FragmentScreen.create { PrireVelFragment.newInstance() }
}
