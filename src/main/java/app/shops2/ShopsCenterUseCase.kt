/*
 * Finds the center of the box that bounds every shop's coordinates and returns it as a map Point.
 * One fold tracks the outer latitudes and longitudes, and the result is the midpoint of each
 * range.
 */
package app.shops2

import app.domain.base.CoroutineUseCase
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.shop.Shop
import kotlin.math.max
import kotlin.math.min

class ShopsCenterUseCase(
    coroutineDispatcher: CoroutineDispatcher
) :
    CoroutineUseCase<ShopsCenterUseCase.Params, Point>(coroutineDispatcher) {

    /**
     * An empty shop list gives Point(0.0, 0.0) instead of a center.
     */
    override suspend fun execute(parameters: Params): Point {
        // Corners of the area covering all shops: (max latitude, min longitude) and (min latitude, max longitude)
        val first = parameters.shops.firstOrNull() ?: return Point(0.0, 0.0)
        // The seed is the first shop's own point, so the min and max both start from a real
        // coordinate.
        val location = parameters.shops.fold(Pair(Point(first.lat, first.lng), Point(first.lat, first.lng))) { value, current ->
            Pair(
                Point(
                    max(value.first.latitude, current.lat),
                    min(
                        value.first.longitude,
                        current.lng
                    )
                ),
                Point(
                    min(
                        value.second.latitude,
                        current.lat
                    ),
                    max(value.second.longitude, current.lng)
                )
            )
        }
        val (v1, v2) = location
        // For example, shops at (10, 20) and (4, 30) give v1 (10, 20) and v2 (4, 30), so the
        // center is latitude 10 - 6/2 = 7 and longitude 20 + 10/2 = 25.
        return Point(
            v1.latitude - (v1.latitude - v2.latitude) / 2,
            v1.longitude + (v2.longitude - v1.longitude) / 2
        )
    }

    data class Params(val shops: List<Shop>)

    companion object
}
