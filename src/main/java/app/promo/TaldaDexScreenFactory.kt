/*
 * Builds the navigation screen for the TaldaDex fragment: the Creator wraps
 * createTaldaDexFragment, which ignores the FragmentFactory it is given and calls newInstance
 * directly.
 */
package app.promo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.Creator
import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.taldadex.TaldaDexFragment

private fun createTaldaDexFragment(@Suppress("UNUSED_PARAMETER") factory: FragmentFactory): Fragment {
    return TaldaDexFragment.newInstance()
}

fun createTaldaDexScreen(): FragmentScreen {
    return FragmentScreen.create(fragmentCreator = Creator(::createTaldaDexFragment))
}
