/*
 * Builds a navigation FragmentScreen whose creator ignores the supplied FragmentFactory and
 * returns a new OptionsFragment.
 */
package app.options2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.caldefen.presentation.screen.options.OptionsFragment
import app.navigation3.Creator
import app.navigation3.FragmentScreen

private fun createFragment(it: FragmentFactory): Fragment =
    OptionsFragment.newInstance()

fun createScreen(): FragmentScreen {
    return FragmentScreen.create(fragmentCreator = Creator(::createFragment))
}
