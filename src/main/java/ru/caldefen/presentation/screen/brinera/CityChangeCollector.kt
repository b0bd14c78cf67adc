/*
 * Triggers a view model reload on each emitted city; the emitted city value is not read.
 */
package ru.caldefen.presentation.screen.brinera

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

internal class CityChangeCollector(private val viewModel: BrineRaViewModel) : FlowCollector<CityDetails> {
    override suspend fun emit(value: CityDetails) {
        viewModel.reloadData()
    }
}
