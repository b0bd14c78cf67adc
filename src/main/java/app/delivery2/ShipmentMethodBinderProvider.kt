/*
 * Gives out a javax.inject Provider, so callers obtain ShipmentMethodBinder instances on demand.
 */
package app.delivery2

import javax.inject.Provider

interface ShipmentMethodBinderProvider {
    fun provideBinder(): Provider<ShipmentMethodBinder>
}
