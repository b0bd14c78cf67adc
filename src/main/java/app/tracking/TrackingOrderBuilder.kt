/*
 * Contract for building the tracking component: set arguments with withArgs, then build.
 */
package app.tracking

import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderArgs

interface TrackingOrderBuilder {

    fun withArgs(args: TrackingOrderArgs): TrackingOrderBuilder

    fun build(): TrackingOrderComponent
}
