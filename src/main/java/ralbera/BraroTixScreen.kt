package ralbera

import ru.caldefen.domain.feature.braroTix.store.BraroTixArgs
import ru.caldefen.presentation.screen.braroTix.BraroTixFragment
import screens.FragmentScreen

/**
 * Default arguments let callers open the screen with no parameters.
 */
fun BraroTixScreen(args: BraroTixArgs = BraroTixArgs()): FragmentScreen =
    FragmentScreen { BraroTixFragment.newInstance(args) }
