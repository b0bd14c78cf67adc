/*
 * Wraps the orders fragment in a navigation FragmentScreen whose creator lambda captures the given
 * OrdersArgs. Each time that lambda runs, it creates a fresh OrdersFragment from those args.
 */
package app.orders.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.presentation.screen.orders.OrdersFragment
import app.navigation3.FragmentScreen

public fun OrdersScreen(
    ordersArgs: OrdersArgs,
): FragmentScreen =
    FragmentScreen.create(
        fragmentCreator = { fragmentManager: FragmentFactory ->
            createFragment(ordersArgs, fragmentManager)
        }
    )

private fun createFragment(
    ordersArgs: OrdersArgs,
    fragmentManager: FragmentFactory,
): Fragment {
    return OrdersFragment.newInstance(ordersArgs)
}
