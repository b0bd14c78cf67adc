/*
 * Wraps a ShopSelectFragment created with the given args in a FragmentScreen for navigation.
 */
package app.pickup

import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.presentation.screen.shopselect.ShopSelectFragment
import app.navigation3.FragmentScreen

fun shopSelectScreen(
    args: ShopSelectArgs
): FragmentScreen =
    FragmentScreen.create { ShopSelectFragment.newInstance(args) }
