/*
 * Builds the navigation screen for creating a list. createScreen wraps a lambda in a
 * FragmentScreen. When that lambda runs, the private helper creates the fragment from the optional
 * args, which default to null.
 */
package app.brarotix.create

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs
import ru.caldefen.presentation.screen.createPurchaseList.CreateBraroTixFragment
import app.navigation3.FragmentScreen

object CreateBraroTixScreens {
    fun createScreen(
        args: CreateBraroTixFragmentArgs? = null,
    ): FragmentScreen {
        return FragmentScreen.create { createFragment(args, it) }
    }
}

private fun createFragment(
    args: CreateBraroTixFragmentArgs?,
    argument: FragmentFactory,
): Fragment {
    return CreateBraroTixFragment.newInstance(args)
}
