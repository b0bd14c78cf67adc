/*
 * Builds latitude/longitude bounding boxes around a point. boxAroundPoint takes kilometres and
 * uses fixed kilometres-per-degree constants on both axes. boxAroundCenter takes metres, reuses
 * the longitude formula after converting to kilometres, and takes the latitude offset from an arc
 * sine over the earth radius.
 */
package app.deeplink

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos

class GeoBounds {
    companion object {
        private const val EARTH_RADIUS_M = 6_378_000.0
    }

    // 111.32 km per degree of longitude at the equator, scaled by the latitude
    private fun lonDelta(distance: Double, latitude: Double) =
        distance / (111.32 * cos(Math.toRadians(latitude)))

    /**
     * Returns a longitude offset in degrees for a distance in kilometres. At latitude 60, cos is
     * 0.5, so 1 km becomes 1 / 55.66 ≈ 0.018°, and the offset grows without limit toward the
     * poles.
     */
    private fun lonDeltaRadians(distance: Double, latitude: Double): Double {
        return distance / (111.32 * cos(Math.toRadians(latitude)))
    }

    private fun metersToKilometers(distanceInMeter: Double): Double {
        return distanceInMeter * 0.001
    }

    private fun metersToAngularDegrees(distanceInMeter: Double): Double {
        // Gives the angle the distance subtends at the earth's centre. For 1000 m, asin(1000 /
        // 6378000) ≈ 1.568e-4 rad ≈ 0.00898°, and distances above EARTH_RADIUS_M make asin return
        // NaN.
        return asin(distanceInMeter / EARTH_RADIUS_M) * 180 / PI
    }

    // 110.574 km per degree of latitude
    private fun latDeltaForDistance(distance: Double): Double {
        return distance / 110.574
    }

    /**
     * distance is in kilometres. At the equator, 1 km gives ±0.00904° of latitude and ±0.00898° of
     * longitude.
     */
    fun boxAroundPoint(point: Point, distance: Double): BoundingBox {
        val northEast = Point(
            point.latitude + latDeltaForDistance(distance),
            point.longitude + lonDelta(distance, point.latitude)
        )
        val southWest = Point(
            point.latitude - latDeltaForDistance(distance),
            point.longitude - lonDelta(distance, point.latitude)
        )
        return BoundingBox(southWest, northEast)
    }

    fun boxAroundCenter(centerPoint: Point, distanceInMeter: Double): BoundingBox {
        val centerLatitude = centerPoint.latitude
        val centerLongitude = centerPoint.longitude
        val lonOffsetDegrees = lonDeltaRadians(
            distance = metersToKilometers(distanceInMeter),
            latitude = centerLatitude
        )
        val latOffsetDegrees = metersToAngularDegrees(distanceInMeter)
        val southWest = Point(centerLatitude - latOffsetDegrees, centerLongitude - lonOffsetDegrees)
        val northEast = Point(centerLatitude + latOffsetDegrees, centerLongitude + lonOffsetDegrees)
        return BoundingBox(southWest, northEast)
    }

}
