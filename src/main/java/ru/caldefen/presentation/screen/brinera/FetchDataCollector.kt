/*
 * Hands each emitted login flag to the view model's loadData as it arrives.
 */
package ru.caldefen.presentation.screen.brinera

import kotlinx.coroutines.flow.FlowCollector

internal class FetchDataCollector(private val viewModel: BrineRaViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.loadData(value)
    }
}
