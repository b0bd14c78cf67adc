/*
 * Builds a navigation screen whose fragment is created lazily from the given specific-order
 * arguments.
 */
package app.effect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.presentation.screen.specificorder.SpecificOrderFragment

public fun createScreen(args: SpecificOrderArgs): FragmentScreen {
    // The lambda captures args, so every fragment this screen creates gets the same arguments.
    return FragmentScreen.create(fragmentCreator = { createFragment(args, it) })
}

private fun createFragment(args: SpecificOrderArgs, fragmentFactory: FragmentFactory): Fragment {
    return SpecificOrderFragment.newInstance(args)
}
