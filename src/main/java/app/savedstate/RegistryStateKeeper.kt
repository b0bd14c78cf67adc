/*
 * Saves and restores values through the owner's SavedStateRegistry under one provider key, the
 * owner's class name. Callers register a supplier per key, and at save time a single provider
 * collects every supplier's value into one Bundle. On read, the restored Bundle is taken from the
 * registry and cached, so later gets and consumes work on that cached copy.
 */
package app.savedstate

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import store2.Store
import app.state2.StateKeeper
import androidx.savedstate.SavedStateRegistryOwner as StateOwner
import androidx.savedstate.SavedStateRegistry as StateRegistry

internal class RegistryStateKeeper(
    savedStateRegistryOwner: StateOwner
) : StateKeeper {

    private val registry: StateRegistry = savedStateRegistryOwner.savedStateRegistry
    private val ownerClassName: String = savedStateRegistryOwner::class.java.name

    private val suppliers = LinkedHashMap<String, () -> Any?>()

    private var restored: Bundle? = null

    override fun <P : Parcelable> getParcelable(key: String): P? {
        return get<P>(key)
    }

    override fun <S : Store<*, *, *>, P : Parcelable> putParcelable(
        store: S,
        key: String,
        stateProvider: (S) -> P?,
    ) {

        register(store, key) {
            // The supplier runs only when the registry saves, so it captures the store's state at
            // that moment.
            stateProvider(store)
        }
    }

    override fun <S, P> register(store: S, key: String, supplier: S.() -> P?) {
        // The single provider is registered only when the first supplier arrives, and clear
        // unregisters it, so it is never registered twice; it reads the map at save time, so
        // suppliers added later are included.
        if (suppliers.isEmpty()) {
            registry.registerSavedStateProvider(ownerClassName) {
                bundleOf(*suppliers.map { (key, supplier) -> key to supplier() }.toTypedArray())
            }
        }
        // A repeated key replaces the earlier supplier, so only the latest one is saved.
        suppliers[key] = { store.supplier() }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T> get(key: String): T? {
        // The registry hands restored state over only once, so it is cached here; a null result is
        // retried on the next call.
        if (restored == null) {
            restored = registry.consumeRestoredStateForKey(ownerClassName)
        }
        return restored?.get(key) as T?
    }

    /**
     * Removing the key from the cache makes a later get or consume for it return null.
     */
    override fun <T> consume(key: String): T? = get<T>(key).also { restored?.remove(key) }

    override fun clear() {
        suppliers.clear()
        registry.unregisterSavedStateProvider(ownerClassName)
    }
}
