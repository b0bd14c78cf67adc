package app.domain.usecase

import app.api2.CityService
import app.api2.CityStore
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.exception.NoCityFoundException
import ru.caldefen.domain.model.city.CityDetails

/**
 * Получет информацию по идентификатору города.
 * Если текущий город не установлен, автоматически счичатет кондидатом Москву.
 */
class GetDetailsOrDefaultCityUseCase(
    private val geoRemoteSource: CityService,
    private val sharedPreferencesRepository: CityStore,
    coroutineDispatcher: CoroutineDispatcher,
): CoroutineUseCase<GetDetailsOrDefaultCityUseCase.Params, CityDetails>(coroutineDispatcher) {

    companion object{
        const val MOSCOW = "Москва"
    }

    data class Params(val cityId: String?)

    override suspend fun execute(parameters: Params) : CityDetails {
        /**
         * The default city is fetched only when neither an id nor a saved city is at hand; it fails
         * with NoCityFoundException if the list has no MOSCOW.
         */
        val defaultCity = if (parameters.cityId.isNullOrEmpty() && !hasSavedCity()) getDefaultCity() else null
        /**
         * An empty id is treated as absent. The order is explicit id, then saved city, then
         * default.
         */
        val cityId = resolveCityId(defaultCity, parameters.cityId) ?: ""
        return geoRemoteSource.getCityById(cityId)
    }

    private suspend fun getDefaultCity(): CityDetails {
        return geoRemoteSource.getCities().items.firstOrNull { it.fullName.equals(MOSCOW, ignoreCase = true) }?.let {
            geoRemoteSource.getCityById(it.region)
        } ?: throw NoCityFoundException()
    }

    private fun resolveCityId(defaultCity: CityDetails?, cityId: String?): String? {
        // The store is read twice here, so the saved value could change between the check and the
        // read.
        return cityId.takeIf { !cityId.isNullOrEmpty() } ?: if(hasSavedCity() && getSavedCity()!=null) {
            getSavedCity()?.id
        }else{
            defaultCity?.id
        }
    }

    private fun hasSavedCity() : Boolean =sharedPreferencesRepository.getCurrentCity() != null

    private fun getSavedCity(): CityDetails? = sharedPreferencesRepository.getCurrentCity()

}
