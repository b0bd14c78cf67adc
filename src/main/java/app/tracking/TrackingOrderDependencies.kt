package app.tracking

import di.Provider

/**
 * Gives this feature a provider of its binder.
 */
interface TrackingOrderDependencies {
    val componentProvider: Provider<TrackingOrderBinder>
}
