package app.pickup

import di.Provider

/**
 * Exposes a provider of MapStore to the code that hosts this screen.
 */
interface HasPickupStore {
    val store: Provider<MapStore>
}
