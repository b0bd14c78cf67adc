/*
 * Builds the navigation screen that hosts a fresh LorveDexFragment.
 */
package deliverytime

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.giftcard.lorvedex.LorveDexFragment

fun createScreen() = FragmentScreen.create {
    LorveDexFragment.create()
}
