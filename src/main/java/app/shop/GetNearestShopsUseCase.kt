/*
 * Turns a given shop list into the nearby shops a user can reach. Shops pass through a service
 * filter, get a distance from the user's point, are cut to a 5 km or 10 km radius, and end up
 * sorted nearest first. The nearby filter reads the distance that the previous step stores, so
 * that step must run before it.
 */
package app.shop

import geo.DistanceCalculator
import app.distance.DistanceMetre
import app.domain.base.CoroutineUseCase
import app.shop.utils.toLocationData
import app.shop.utils.toLocationDataFromYandex
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.shop.Shop

class GetNearestShopsUseCase(
    private val distanceCalculator: DistanceCalculator<DistanceMetre>,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetNearestShopsUseCase.Params, List<Shop>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): List<Shop> {
        // Example of the radius step: shops at 3, 7 and 12 km keep only the 3 km one, while shops
        // at 7 and 12 km keep the 7 km one. If nothing is under 10 km, the result is empty.
        return parameters.shops
            .applyServiceFilter(parameters.selectedServices)
            .withDistanceFrom(parameters.userPosition)
            .filterNearby()
            .sortedWith(
                distanceComparator(location = parameters.userPosition.toLocationData())
            )
    }

    private fun List<Shop>.applyServiceFilter(selectedServices: List<String>): List<Shop> =
        filterByServices(selectedServices, shops = this)

    // Distance is stored in kilometres
    private fun List<Shop>.withDistanceFrom(userPosition: Point) = this.map { shop ->
        shop.copy(
            distanceFromUser = distanceCalculator.calculate(
                shop.point.toLocationDataFromYandex(),
                userPosition.toLocationData(),
            ).value.div(1000)
        )
    }

    // Shops closer than 5 km, or closer than 10 km when none are that close
    private fun List<Shop>.filterNearby() =
        this.filter { shop -> shop.distanceFromUser < 5 }.takeIf { it.isNotEmpty() }
            ?: this.filter { shop -> shop.distanceFromUser < 10 }

    /**
     * Sorting uses fresh distance calculations instead of the stored kilometre field.
     */
    private fun distanceComparator(location: LocationData) =
        Comparator<Shop> { firstShop, secondShop ->
            compareByDistance(location, firstShop, secondShop)
        }

    /**
     * Works out both distances again on every comparison, so a sort makes many calculator calls.
     * Results are compared in the calculator's own unit.
     */
    private fun compareByDistance(
        location: LocationData,
        firstShop: Shop,
        secondShop: Shop
    ): Int {
        val distance1 = distanceCalculator.calculate(
            firstShop.point.toLocationDataFromYandex(),
            location
        )
        val distance2 = distanceCalculator.calculate(
            secondShop.point.toLocationDataFromYandex(),
            location
        )
        return distance1.value.compareTo(distance2.value)
    }

    private fun filterByServices(
        selectedServices: List<String>,
        shops: List<Shop>
    ): List<Shop> {
        // An empty selection keeps every shop. Otherwise a shop must offer all selected services:
        // a selection of [a, b] keeps a shop with [a, b, c] and drops one with only [a].
        return if (selectedServices.isNotEmpty()) {
            shops.filter { shop -> shop.services.containsAll(selectedServices) }
        } else {
            shops
        }
    }


    data class Params(
        val shops: List<Shop>,
        val userPosition: Point,
        val selectedServices: List<String>,
    )

    companion object
}
