package app.pickup

import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs
import ru.caldefen.presentation.screen.shopselect.ShopSelectFragment
import screens.FragmentScreen

/**
 * The fragment is created inside the lambda that FragmentScreen receives, not when this function
 * is called.
 */
fun shopSelectScreen(
    args: ShopSelectArgs
): FragmentScreen =
    FragmentScreen { ShopSelectFragment.newInstance(args) }
