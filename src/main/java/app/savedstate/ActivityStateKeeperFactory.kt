/*
 * Builds a StateKeeper for an activity by casting it to a saved-state registry owner and wrapping
 * the registry keeper in a delegating one.
 */
package app.savedstate

import android.app.Activity
import app.state2.StateKeeper
import androidx.savedstate.SavedStateRegistryOwner as StateOwner

object ActivityStateKeeperFactory {

    fun create(
        activity: Activity,
    ): StateKeeper = DelegatingStateKeeper(
        delegate = RegistryStateKeeper(
            savedStateRegistryOwner = activity as StateOwner,
        ),
    )
}
