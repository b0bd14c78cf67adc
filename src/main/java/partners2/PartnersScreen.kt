/*
 * Builds the navigation screen for partners. The creator lambda ignores the FragmentFactory it
 * receives and returns a new PartnersFragment on each call.
 */
package partners2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.caldefen.presentation.screen.partners.PartnersFragment
import app.navigation3.FragmentScreen

private fun createFragment(arg: FragmentFactory): Fragment {
    return PartnersFragment.newInstance()
}

fun partnersScreen() = FragmentScreen.create(fragmentCreator = { createFragment(it) })
