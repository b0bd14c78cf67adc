/*
 * Exposes the city store's observeCity stream as a flow of city details for collectors, with the
 * dispatcher given to the FlowUseCase base. It differs from the saved-city observer only in which
 * store stream it reads.
 */
package app.domain.usecase

import app.api2.CityStore
import app.domain.base.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.caldefen.domain.model.city.CityDetails

class ObserveCityDetailsUseCase(
    private val sharedPreferencesRepository: CityStore,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, CityDetails>(coroutineDispatcher){

    /**
     * Emits city details observed from the store, with null values left out.
     */
    override fun createFlow(parameters: Unit): Flow<CityDetails> = sharedPreferencesRepository.observeCity().filterNotNull()
}
