/*
 * Wraps a factory for a new CardValueFragment in a FragmentScreen for navigation.
 */
package app.cards

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.giftcard.cardvalue.CardValueFragment

fun createCardValueScreen(): FragmentScreen {
    return FragmentScreen.create {
        CardValueFragment.newInstance()
    }
}
