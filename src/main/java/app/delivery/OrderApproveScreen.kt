package app.delivery

import ru.caldefen.presentation.screen.orderapprove.OrderApproveFragment
import app.navigation3.FragmentScreen

/**
 * The fragment is created through createFragment inside the screen factory lambda.
 */
internal fun orderApproveConfig(): FragmentScreen = FragmentScreen.create {
    OrderApproveFragment.createFragment()
}
