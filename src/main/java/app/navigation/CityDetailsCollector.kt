/*
 * Receives values that it treats as city details, and responds by calling the view model's
 * onLoginStateUpdated without reading the details.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

class CityDetailsCollector<T>(private val viewModel: SearchViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not CityDetails fails here, before the view model is called.
        @Suppress("UNCHECKED_CAST")
        handleCityDetails(value as CityDetails)
    }

    suspend fun handleCityDetails(value: CityDetails) {
        viewModel.onLoginStateUpdated()
    }
}
