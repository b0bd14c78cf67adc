package app.savedstate

import android.os.Parcelable
import androidx.core.os.bundleOf
import mvi.Store
import app.state2.StateKeeper
import stateregistry.StateOwner
import stateregistry.StateRegistry

internal class RegistryStateKeeper(
    savedStateRegistryOwner: StateOwner
) : StateKeeper {

    private val registry: StateRegistry = savedStateRegistryOwner.getStateRegistry()
    /**
     * Saved state is keyed by the owner's class name, so keepers for the same owner class share
     * one registry entry.
     */
    private val ownerClassName: String = savedStateRegistryOwner::class.java.name

    override fun <P : Parcelable> getParcelable(key: String): P? {
        return registry.consumeRestoredState(ownerClassName)?.getParcelable<P>(key)
    }

    override fun <S : Store<*, *, *>, P : Parcelable> putParcelable(
        store: S,
        key: String,
        stateProvider: (S) -> P?,
    ) {

        registry.registerProvider(ownerClassName) {
            // The provider runs only when the registry saves, so it captures the store's state at
            // that moment.
            bundleOf(key to stateProvider(store))
        }
    }

    override fun clear() {
        registry.unregisterProvider(ownerClassName)
    }
}
