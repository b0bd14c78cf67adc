/*
 * Creates the menu's navigation screen: FragmentScreen.create receives a lambda that ignores the
 * passed FragmentFactory and returns MenuFragment.newInstance().
 */
package app.events

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.menu.MenuFragment

private fun createMenuFragment(it: FragmentFactory): Fragment =
    MenuFragment.newInstance()

fun createScreen() = FragmentScreen.create {
    createMenuFragment(it)
}
