package app.restaurant2

import di.Provider

/**
 * Returns a provider rather than a binder, so callers obtain the binder when they need it.
 */
interface RestaurantEventSource {

    fun events(): Provider<RalneVanBinder2>
}
