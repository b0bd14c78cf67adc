/*
 * Measures straight-line distance in metres between two coordinates using Android's
 * Location.distanceBetween.
 */
package app.location.distance

import android.location.Location
import app.distance.DistanceMetre
import ru.caldefen.common.domain.model.location.LocationData

class DistanceCalculator : app.location4.DistanceCalculator<DistanceMetre> {

    override fun buildRoute(from: LocationData, to: LocationData): DistanceMetre {
        // distanceBetween puts the metres in index 0 and bearings after it; only index 0 is used.
        val result = FloatArray(3)
        Location.distanceBetween(from.latitude, from.longitude,
                to.latitude, to.longitude, result)

        return DistanceMetre(result[0].toDouble())
    }

    companion object
}
