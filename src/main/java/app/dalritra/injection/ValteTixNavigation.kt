/*
 * Wraps a ValteTixFragment built from the payload in a FragmentScreen for navigation. The creator
 * lambda receives a FragmentFactory, but createFragment builds the fragment through newInstance
 * instead.
 */
package app.dalritra.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation3.FragmentScreen
import ru.caldefen.domain.model.payload.ValteTixPayload
import ru.caldefen.presentation.screen.valtetix.ValteTixFragment

private fun createFragment(payload: ValteTixPayload, fm: FragmentFactory): Fragment =
    ValteTixFragment.newInstance(payload)

fun createScreen(payload: ValteTixPayload) =
    FragmentScreen.create(
        fragmentCreator = { createFragment(payload, it) }
    )
