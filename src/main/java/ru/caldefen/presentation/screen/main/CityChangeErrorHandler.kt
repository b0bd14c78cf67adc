/*
 * Handles a failure from a flow of city details by passing the throwable to the view model's
 * processErrorLocal; nothing is emitted to the given collector.
 */
package ru.caldefen.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

private class CityChangeErrorHandler(
    private val viewModel: MainViewModel,
) : suspend (FlowCollector<CityDetails>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CityDetails>, throwable: Throwable) {
        viewModel.processErrorLocal(throwable)
    }
}
