/*
 * Finds the largest distance from a centre point to any shop in a list. Each shop point and the
 * centre are converted with toLocationDataFromYandex, measured by the DistanceCalculator, and the
 * DistanceMetre values are reduced to one Double.
 */
package app.shops2

import geo.DistanceCalculator
import app.distance.DistanceMetre
import app.domain.base.CoroutineUseCase
import app.shop.utils.toLocationDataFromYandex
import com.yandex.mapkit.geometry.Point
import kotlin.math.max
import ru.caldefen.domain.model.shop.Shop
import kotlinx.coroutines.CoroutineDispatcher

class MaxDistanceUseCase(
    private val distanceCalculator: DistanceCalculator<DistanceMetre>,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<MaxDistanceUseCase.Params, Double>(
    coroutineDispatcher
) {
    override suspend fun execute(parameters: Params): Double {
        // The centre is converted once, outside the fold, and reused for every shop.
        val cameraLocationUi = parameters.centerPoint.toLocationDataFromYandex()

        // Largest distance from the center point to any of the shops
        return parameters.shops.fold(0.0) { acc, shop ->
            val shopLocationUi = shop.point.toLocationDataFromYandex()
            // The fold keeps the running maximum, starting from 0.0. With shops at 120 and 450, it
            // goes 0.0 to 120 to 450. An empty list returns 0.0.
            max(acc, distanceCalculator.calculate(shopLocationUi, cameraLocationUi).value)
        }
    }

    data class Params(val shops: List<Shop>, val centerPoint: Point)

    companion object
}
