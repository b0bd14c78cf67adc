/*
 * Builds a MapKit camera position from the domain model, converting the target through the
 * injected point mapper.
 */
package app.mapper.map

import app.functions.Mapper
import com.yandex.mapkit.map.CameraPosition
import ru.caldefen.domain.model.CameraPosition as DomainCameraPosition

/**
 * Inverse of CameraPositionToDomainMapper; the domain target becomes the MapKit target.
 */
class DomainCameraPositionToCameraPositionMapper(
    private val domainPointToPointMapper: DomainPointToPointMapper,
) : Mapper<DomainCameraPosition, CameraPosition> {

    override fun invoke(cameraPosition: DomainCameraPosition): CameraPosition {
        // The MapKit constructor is positional: target, zoom, azimuth, tilt. Swapping two of the
        // three float arguments would still compile but would move the camera wrongly.
        return CameraPosition(
            domainPointToPointMapper(cameraPosition.target),
            cameraPosition.zoom,
            cameraPosition.azimuth,
            cameraPosition.tilt,
        )
    }
}
