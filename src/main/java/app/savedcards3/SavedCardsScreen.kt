/*
 * Wraps creation of the saved cards fragment in a FragmentScreen factory for navigation.
 */
package app.savedcards3

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.savedcards.SavedCardsFragment

fun createScreen(): FragmentScreen = FragmentScreen.create {
    SavedCardsFragment.create()
}
