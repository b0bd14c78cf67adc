/*
 * Reports a throwable to the view model; nothing is emitted to the given city details collector.
 */
package ru.caldefen.presentation.screen.brinera

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

internal class CityErrorHandler(private val viewModel: BrineRaViewModel) {
    suspend operator fun invoke(collector: FlowCollector<CityDetails>, error: Throwable) {
        viewModel.reportError(error)
    }

}
