package app.shops2

import app.deeplink.GeoBounds
import app.domain.base.CoroutineUseCase
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import vg.ylkuphrtab_2

/**
 * Builds a bounding box around a center point, with the distance in metres handed to GeoBounds.
 */
class BoundingBoxUseCase(
    private val distanceUtils: GeoBounds,
    coroutineDispatcher: ylkuphrtab_2,
) :
    CoroutineUseCase<BoundingBoxUseCase.Params, BoundingBox>(
        coroutineDispatcher
    ) {

    /**
     * distanceInMeter can come from MaxDistanceUseCase; a result of 0.0 there is passed on
     * unchanged.
     */
    data class Params(val centerPoint: Point, val distanceInMeter: Double)

    override suspend fun doExecute(parameters: Params): BoundingBox {
        /**
         * Named arguments keep center and distance from being swapped.
         */
        return distanceUtils.boxAroundCenter(
            center = parameters.centerPoint,
            distanceInMeter = parameters.distanceInMeter
        )
    }
}
