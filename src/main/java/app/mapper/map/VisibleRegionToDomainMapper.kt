/*
 * Turns a MapKit visible region into the domain one by passing each of its four corner points
 * through the shared point mapper.
 */
package app.mapper.map

import app.functions.Mapper
import com.yandex.mapkit.map.VisibleRegion
import ru.caldefen.domain.model.VisibleRegion as DomainVisibleRegion

class VisibleRegionToDomainMapper(
    private val pointToDomainPointMapper: PointToDomainPointMapper,
) : Mapper<VisibleRegion, DomainVisibleRegion> {

    override fun invoke(visibleRegion: VisibleRegion): DomainVisibleRegion {
        // Corners are matched by name, so each MapKit corner lands in the domain field of the same
        // name. Each of the four corners is converted separately, so every corner keeps its own
        // coordinates.
        return DomainVisibleRegion(
            topLeft = pointToDomainPointMapper(visibleRegion.topLeft),
            topRight = pointToDomainPointMapper(visibleRegion.topRight),
            bottomLeft = pointToDomainPointMapper(visibleRegion.bottomLeft),
            bottomRight = pointToDomainPointMapper(visibleRegion.bottomRight),
        )
    }
}
