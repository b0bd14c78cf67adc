/*
 * Wraps creation of a new FenleRioFragment in a FragmentScreen for navigation.
 */
package giftcard.dataverification

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.giftcard.dataverification.FenleRioFragment

fun createScreen(): FragmentScreen = FragmentScreen.create {
    FenleRioFragment.newInstance()
}
