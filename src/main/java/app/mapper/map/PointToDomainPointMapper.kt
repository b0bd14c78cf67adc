/*
 * Copies latitude and longitude from a MapKit point into a new domain point, mirroring
 * DomainPointToPointMapper so a round trip keeps both coordinates.
 */
package app.mapper.map

import app.functions.Mapper
import com.yandex.mapkit.geometry.Point
import ru.caldefen.domain.model.Point as DomainPoint

class PointToDomainPointMapper : Mapper<Point, DomainPoint> {

    override fun invoke(mapKitPoint: Point): DomainPoint {
        return DomainPoint(
            latitude = mapKitPoint.latitude,
            longitude = mapKitPoint.longitude,
        )
    }
}
