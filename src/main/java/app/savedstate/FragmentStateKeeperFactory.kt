/*
 * Creates a registry-backed StateKeeper that uses the fragment itself as the owner, with no
 * delegating wrapper.
 */
package app.savedstate

import androidx.fragment.app.Fragment
import app.state2.StateKeeper

object FragmentStateKeeperFactory {

    fun create(
        fragment: Fragment,
    ): StateKeeper = RegistryStateKeeper(
        savedStateRegistryOwner = fragment,
    )
}
