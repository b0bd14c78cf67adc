/*
 * Builds the shops navigation screen: FragmentScreen.create receives a lambda that later creates
 * ShopsFragment from the captured args, defaulting to ShopsArgs().
 */
package app.shops

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.presentation.screen.shops.ShopsFragment

fun createScreen(args: ShopsArgs = ShopsArgs()): FragmentScreen {
    return FragmentScreen.create { createFragment(args, it) }
}

private fun createFragment(args: ShopsArgs, factory: FragmentFactory): Fragment {
    return ShopsFragment.newInstance(args)
}
