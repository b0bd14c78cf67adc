/*
 * Contract for building a route between two locations, returning a ValueContainer of type R.
 */
package app.location4

import app.types.ValueContainer
import ru.caldefen.common.domain.model.location.LocationData

interface DistanceCalculator<R : ValueContainer<*>> {

    fun buildRoute(from: LocationData, to: LocationData): R
}
