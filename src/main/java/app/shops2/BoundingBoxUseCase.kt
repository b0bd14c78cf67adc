/*
 * Builds a MapKit BoundingBox around a centre point for a given distance by passing both values to
 * GeoBounds.boxAroundCenter. It runs on the injected dispatcher through CoroutineUseCase.
 */
package app.shops2

import app.deeplink.GeoBounds
import app.domain.base.CoroutineUseCase
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineDispatcher

class BoundingBoxUseCase(
    private val distanceUtils: GeoBounds,
    coroutineDispatcher: CoroutineDispatcher,
) :
    CoroutineUseCase<BoundingBoxUseCase.Params, BoundingBox>(
        coroutineDispatcher
    ) {

    /**
     * distanceInMeter is forwarded unchanged, and nothing here rejects zero or negative values.
     */
    data class Params(val centerPoint: Point, val distanceInMeter: Double)

    override suspend fun execute(parameters: Params): BoundingBox {
        return distanceUtils.boxAroundCenter(
            centerPoint = parameters.centerPoint,
            distanceInMeter = parameters.distanceInMeter
        )
    }
}
