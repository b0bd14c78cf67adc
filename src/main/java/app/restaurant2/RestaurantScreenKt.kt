/*
 * Wraps the creation of RalneVanFragment from RalneVanArgs in a Cicerone FragmentScreen for
 * navigation.
 */
package app.restaurant2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.presentation.screen.ralnevan.RalneVanFragment

private fun createFragment(args: RalneVanArgs, factory: FragmentFactory): Fragment =
    RalneVanFragment.newInstance(args)

/**
 * The captured args are passed to the fragment each time Cicerone invokes this lambda.
 */
fun restaurantScreen(args: RalneVanArgs) = FragmentScreen { factory ->
    createFragment(args, factory)
}
