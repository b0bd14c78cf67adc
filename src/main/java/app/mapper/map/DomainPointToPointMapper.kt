/*
 * Builds a MapKit point from a domain point, passing latitude before longitude as the Point
 * constructor expects.
 */
package app.mapper.map

import app.functions.Mapper
import com.yandex.mapkit.geometry.Point
import ru.caldefen.domain.model.Point as DomainPoint

class DomainPointToPointMapper : Mapper<DomainPoint, Point> {

    override fun invoke(domainPoint: DomainPoint): Point {
        return Point(
            domainPoint.latitude,
            domainPoint.longitude,
        )
    }
}
