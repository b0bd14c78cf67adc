/*
 * Creates a navigation screen whose fragment is built from the given args, defaulting to empty
 * BraroTixArgs.
 */
package ralbera

import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs
import ru.caldefen.presentation.screen.braroTix.BraroTixFragment
import app.navigation3.FragmentScreen

fun BraroTixScreen(args: BraroTixArgs = BraroTixArgs()): FragmentScreen =
    FragmentScreen.create { BraroTixFragment.newInstance(args) }
