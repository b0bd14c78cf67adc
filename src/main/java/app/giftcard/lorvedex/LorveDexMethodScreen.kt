/*
 * Builds the navigation screen that opens a new LorveDexMethodFragment instance.
 */
package app.giftcard.lorvedex

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.giftcard.cardsendingmethod.LorveDexMethodFragment

fun createScreen(): FragmentScreen {
    return FragmentScreen.create { LorveDexMethodFragment.newInstance() }
}
