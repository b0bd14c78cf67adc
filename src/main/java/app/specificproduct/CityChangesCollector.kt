/*
 * Passes each emitted CityDetails straight to the view model's onCityChanged; the collector keeps
 * no state and suspends until handling finishes.
 */
package app.specificproduct

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

internal class CityChangesCollector(private val viewModel: SpecificProductViewModel) : FlowCollector<CityDetails> {

    override suspend fun emit(value: CityDetails) {
        handleCityChanged(value)
    }

    private suspend fun handleCityChanged(details: CityDetails) {
        viewModel.onCityChanged(details)
    }
}
