/*
 * Exposes the city store's observeCityChanges stream as a flow of city details. While the store
 * emits null, collectors receive nothing, and the dispatcher is handed to the FlowUseCase base.
 */
package app.domain.usecase

import app.api2.CityStore
import app.domain.base.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.caldefen.domain.model.city.CityDetails

class ObserveSavedCityUseCase(
    private val sharedPreferencesRepository: CityStore,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CityDetails>(coroutineDispatcher){

    /**
     * Emits on saved city changes, with null values left out.
     */
    override fun createFlow(parameters: Unit): Flow<CityDetails> = sharedPreferencesRepository.observeCityChanges().filterNotNull()
}
