/*
 * Turns BrireRenArgs into a navigation FragmentScreen. The args are captured in a lambda, and that
 * lambda builds BrireRenFragment through newInstance when the screen creates its fragment.
 */
package app.payment.web

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.presentation.screen.brireren.BrireRenFragment

private fun createFragment(
    args: BrireRenArgs,
    fragmentFactory: FragmentFactory,
): Fragment = BrireRenFragment.newInstance(args)

internal fun toScreen(args: BrireRenArgs): FragmentScreen = FragmentScreen.create { createFragment(args, it) }
