/*
 * Wraps MyCouponsFragment in a FragmentScreen, and the fragment comes from newInstance inside the
 * factory lambda.
 */
package app.coupons

import app.navigation3.FragmentScreen
import ru.caldefen.presentation.screen.coupons.MyCouponsFragment

fun createScreen(): FragmentScreen {
    return FragmentScreen.create {
        MyCouponsFragment.newInstance()
    }
}
