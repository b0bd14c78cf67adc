/*
 * Picks a fallback city. It loads all cities, takes the one whose full name matches MOSCOW and
 * fetches its details, throwing NoCityFoundException when none matches.
 */
package app.domain.usecase

import app.api2.CityService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.exception.NoCityFoundException
import ru.caldefen.domain.model.city.CityDetails

class GetDefaultCityUseCase(
    private val geoRemoteSource: CityService,
    coroutineDispatcher: CoroutineDispatcher
    ): CoroutineUseCase<Unit, CityDetails>(coroutineDispatcher) {

    companion object{
        const val MOSCOW = "Москва"
    }

    override suspend fun execute(parameters: Unit): CityDetails {
        val cities = geoRemoteSource.getCities().items

        // The first case-insensitive match wins, and its region field, not an id, is what
        // getCityById receives.
        return cities.firstOrNull { it.fullName.equals(MOSCOW, ignoreCase = true) }?.let {
            geoRemoteSource.getCityById(it.region)
        } ?: throw NoCityFoundException()
    }
}
