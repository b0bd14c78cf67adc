/*
 * Filters and orders the shops shown for a map viewport. execute first narrows shops to those
 * offering every selected service. When the position is centered and a sorting point exists, it
 * then stamps each shop with its distance from that point and keeps only nearby ones. The result
 * is cut to the rectangle between startPoint and endPoint and sorted by distance to sortingPoint,
 * or by address when there is none.
 */
package app.shop

import app.distance.DistanceMetre
import kotlin.math.max
import kotlin.math.min
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.shop.Shop
import kotlinx.coroutines.CoroutineDispatcher
import app.shop.utils.toLocationData
import app.shop.utils.toLocationDataFromYandex
import geo.DistanceCalculator
import app.domain.base.CoroutineUseCase

class ShopSearchUseCase(
    private val distanceCalculator: DistanceCalculator<DistanceMetre>,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<ShopSearchUseCase.Params, List<Shop>>(coroutineDispatcher) {

    data class Params(
        val shops: List<Shop>,
        val isPositionCentered: Boolean,
        val sortingPoint: Point?,
        val startPoint: Point,
        val endPoint: Point,
        val selectedServices: List<String>,
    )

    override suspend fun execute(parameters: Params): List<Shop> {
        val shopsFilteredByService = filterShopsByServices(
            shops = parameters.shops,
            selectedServices = parameters.selectedServices,
        )

        /**
         * Without a centered sorting point, shops keep their incoming distanceFromUser values and
         * are not distance-filtered.
         */
        val initialCollection = when {
            parameters.isPositionCentered && parameters.sortingPoint != null -> {
                filterByRating(
                    withDistances(
                        userPosition = parameters.sortingPoint,
                        shops = shopsFilteredByService,
                    )
                )
            }
            else -> shopsFilteredByService
        }

        /**
         * Ranges are built with min and max, so the corners may come in any order; e.g. latitudes
         * 55.9 and 55.7 give 55.7..55.9.
         */
        val latitudeRange = createClosedRange(
            first = parameters.startPoint.latitude,
            second = parameters.endPoint.latitude,
        )
        val longitudeRange = createClosedRange(
            first = parameters.startPoint.longitude,
            second = parameters.endPoint.longitude,
        )

        /**
         * Using in on closed ranges keeps shops lying exactly on an edge.
         */
        val shopsVisibleOnMap = initialCollection.filter { shop ->
            shop.lat in latitudeRange && shop.lng in longitudeRange
        }

        /**
         * Distance sorting applies whenever sortingPoint is non-null, even when isPositionCentered
         * is false.
         */
        val sortComparator = parameters.sortingPoint
            ?.toLocationData()
            ?.let { location ->
                distanceComparator(location)
            }
            ?: defaultComparator()

        return shopsVisibleOnMap.sortedWith(sortComparator)
    }

    // Keeps shops closer than 5 km, falling back to those closer than 10 km when none are that near
    private fun filterByRating(shops: List<Shop>): List<Shop> {
        val filteredShops = shops.filter { shop ->
            shop.distanceFromUser < 5.0
        }
        // The 10 km pass runs only when no shop is under 5 km; e.g. distances 7 and 12 keep just
        // the 7 km shop, and if none is under 10 the result is empty.
        return filteredShops.ifEmpty {
            shops.filter { shop ->
                shop.distanceFromUser < 10.0
            }
        }
    }

    private fun withDistances(
        userPosition: Point,
        shops: List<Shop>,
    ): List<Shop> {
        // The user location is rebuilt for each shop; e.g. a calculator value of 4200 gives 4.2,
        // which filterByRating checks against its 5 and 10 thresholds.
        return shops.map { shop ->
            val location = userPosition.toLocationData()
            // Distance is converted from metres to kilometres
            val newDistance =
                (distanceCalculator.calculate(shop.point.toLocationDataFromYandex(), location)).value / 1000

            shop.copy(
                distanceFromUser = newDistance
            )
        }
    }

    private fun distanceComparator(
        location: LocationData
    ): Comparator<Shop> {
        return Comparator { shop1, shop2 ->
            compareShopsByDistance(location, shop1, shop2)
        }
    }

    private fun defaultComparator(): Comparator<Shop> {
        return Comparator { shop1, shop2 ->
            compareShopsByName(shop1, shop2)
        }
    }

    private fun createClosedRange(
        first: Double,
        second: Double,
    ): ClosedFloatingPointRange<Double> {
        return min(first, second)..max(first, second)
    }

    /**
     * Plain String compareTo, so the ordering is case-sensitive by UTF-16 code unit.
     */
    private fun compareShopsByName(shop1: Shop, shop2: Shop): Int {
        return (shop1.address).compareTo(shop2.address)
    }

    /**
     * Distances are recomputed on every comparison rather than read from distanceFromUser, so each
     * compare makes two calculator calls.
     */
    private fun compareShopsByDistance(location: LocationData, shop1: Shop, shop2: Shop): Int {
        val shop1LocationData = shop1.point.toLocationDataFromYandex()
        val shop2LocationData = shop2.point.toLocationDataFromYandex()
        val distance1 = distanceCalculator.calculate(shop1LocationData, location)
        val distance2 = distanceCalculator.calculate(shop2LocationData, location)
        return distance1.value.compareTo(distance2.value)
    }

    private fun filterShopsByServices(shops: List<Shop>, selectedServices: List<String>): List<Shop> {
        return keepShopsWithServices(
            selectedServices = selectedServices,
            shops = shops,
        )
    }

    private fun keepShopsWithServices(
        selectedServices: List<String>,
        shops: List<Shop>,
    ): List<Shop> {
        return when {
            // A shop must offer every selected service; with none selected the list passes through
            // unchanged.
            selectedServices.isNotEmpty() -> {
                shops.filter { shop ->
                    shop.services.containsAll(selectedServices)
                }
            }
            else -> shops
        }
    }
}
