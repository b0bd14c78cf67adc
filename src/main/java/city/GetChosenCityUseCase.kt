package city

import app.api2.CityStore
import app.domain.base.SyncUseCase
import ru.caldefen.domain.model.city.CityDetails

/**
 * Reads the city the user chose, as stored; null when none has been chosen yet.
 */
class GetChosenCityUseCase(
    private val cityStore: CityStore,
) : SyncUseCase<Unit, CityDetails?>() {
    override fun run(parameters: Unit): CityDetails? = cityStore.getCurrentCity()
}
