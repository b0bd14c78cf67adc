/*
 * Wraps a MelveNexFragment, built from the given args, as a navigable FragmentScreen.
 */
package app.smsverify

import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs
import ru.caldefen.presentation.screen.auth.melvenex.MelveNexFragment

internal fun melveNexScreen(payload: MelveNexArgs) = FragmentScreen.create {
    MelveNexFragment.newInstance(payload)
}
