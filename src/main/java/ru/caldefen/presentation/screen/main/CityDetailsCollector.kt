/*
 * Receives city details from a flow: emit delegates to emitCityDetails, which passes them to the
 * view model's selectCity and uses its Boolean result to decide whether to write a new state.
 */
package ru.caldefen.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

private class CityDetailsCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<CityDetails> {
    override suspend fun emit(value: CityDetails) = emitCityDetails(value)

    suspend fun emitCityDetails(details: CityDetails) {
        val hasChanged = viewModel.selectCity(details)

        // A changed city resets the cart badge.
        if (hasChanged) {
            // Copying the current stateFlow value keeps every other field unchanged.
            viewModel.assignState(viewModel.stateFlow.value.copy(cartBadge = 0))
        }
    }
}
