/*
 * Wraps creation of a BrabeNixFragment for a given BrabeNixPayload into a FragmentScreen
 * navigation destination.
 */
package valtevex

import app.navigation3.FragmentScreen

import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import ru.caldefen.presentation.screen.brabenix.BrabeNixFragment

fun Screen(
    payload: BrabeNixPayload
): FragmentScreen = FragmentScreen.create {
    BrabeNixFragment.newInstance(payload)
}
