/*
 * Converts a MapKit camera position into the domain one. The target point goes through the
 * injected point mapper, and zoom, azimuth and tilt are copied unchanged.
 */
package app.mapper.map

import app.functions.Mapper
import com.yandex.mapkit.map.CameraPosition
import ru.caldefen.domain.model.CameraPosition as DomainCameraPosition

class CameraPositionToDomainMapper(
    private val pointToDomainPointMapper: PointToDomainPointMapper,
) : Mapper<CameraPosition, DomainCameraPosition> {

    /**
     * The MapKit target becomes the domain target field.
     */
    override fun invoke(cameraPosition: CameraPosition): DomainCameraPosition {
        // Named arguments bind each value to its domain field, so the order of fields in the
        // domain constructor does not matter here.
        return DomainCameraPosition(
            target = pointToDomainPointMapper(cameraPosition.target),
            zoom = cameraPosition.zoom,
            azimuth = cameraPosition.azimuth,
            tilt = cameraPosition.tilt,
        )
    }
}
