/*
 * Turns PrimeFavoriteCategoriesArgs into a navigation screen: toScreen wraps a FragmentScreen
 * whose creation lambda receives a FragmentFactory and builds PrimeFavoriteCategoriesFragment
 * through newInstance with the same args.
 */
package bellalor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs
import ru.caldefen.presentation.screen.prime.favoritecategories.PrimeFavoriteCategoriesFragment

private fun createFragment(args: PrimeFavoriteCategoriesArgs, factory: FragmentFactory): Fragment {
    return PrimeFavoriteCategoriesFragment.newInstance(args = args)
}

fun toScreen(args: PrimeFavoriteCategoriesArgs): FragmentScreen {
    return FragmentScreen.create { factory ->
        createFragment(args = args, factory = factory)
    }
}
