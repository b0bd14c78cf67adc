package geo

import ru.caldefen.common.domain.model.location.LocationData

/**
 * Distance between two locations, in the unit that T carries.
 */
interface DistanceCalculator<T> {

    fun calculateDistance(from: LocationData, to: LocationData): T

    fun calculate(from: LocationData, to: LocationData): T = calculateDistance(from, to)
}
