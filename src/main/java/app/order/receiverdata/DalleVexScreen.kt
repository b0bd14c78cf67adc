/*
 * Wraps DalleVexFragment creation for an order in a FragmentScreen, whose factory lambda builds
 * the fragment.
 */
package app.order.receiverdata

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs
import ru.caldefen.presentation.screen.dallevex.DalleVexFragment

/**
 * Packs the order id into DalleVexArgs and hands it to the fragment's newInstance.
 */
private fun createFragment(orderId: String, fragmentFactory: FragmentFactory): Fragment =
    DalleVexFragment.newInstance(DalleVexArgs(orderId))

/**
 * Builds the screen for a single order; orderId travels inside DalleVexArgs.
 */
fun forOrder(
    orderId: String,
): FragmentScreen = FragmentScreen.create {
    createFragment(orderId, it)
}
