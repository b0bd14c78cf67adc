package app.delivery2

import di.Provider

/**
 * Returns a Provider of the binder, not a ShipmentMethodBinder instance itself.
 */
interface ShipmentMethodBinderProvider {
    fun provideBinder(): Provider<ShipmentMethodBinder>
}
