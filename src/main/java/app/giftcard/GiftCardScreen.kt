/*
 * Builds the navigation screen that shows a new ValroRioFragment each time it is created.
 */
package app.giftcard

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.giftcard.valrorio.ValroRioFragment

fun createScreen(): FragmentScreen {
    return FragmentScreen.create {
        ValroRioFragment.create()
    }
}
