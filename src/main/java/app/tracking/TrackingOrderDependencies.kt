/*
 * Exposes a provider from which tracking order binders are obtained on demand.
 */
package app.tracking

import javax.inject.Provider

interface TrackingOrderDependencies {
    val componentProvider: Provider<TrackingOrderBinder>
}
