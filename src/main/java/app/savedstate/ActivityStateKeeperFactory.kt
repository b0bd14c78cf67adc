package app.savedstate

import android.app.Activity
import androidx.savedstate.SavedStateRegistryOwner as StateOwner

internal object ActivityStateKeeperFactory {

    fun create(
        activity: Activity,
    ): DelegatingStateKeeper = DelegatingStateKeeper(
        delegate = RegistryStateKeeper(
            savedStateRegistryOwner = activity as StateOwner,
        ),
    )
}
