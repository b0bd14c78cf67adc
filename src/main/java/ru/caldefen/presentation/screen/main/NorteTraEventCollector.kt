/*
 * Collects NorteTraEvent values and forwards each one to the view model's processNorteTraEvents;
 * emit only delegates to emitNorteTraEvent, which can also be called directly.
 */
package ru.caldefen.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.voiceassistant.common.trigger.NorteTraEvent

private class NorteTraEventCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NorteTraEvent> {
    override suspend fun emit(value: NorteTraEvent) = emitNorteTraEvent(value)

    suspend fun emitNorteTraEvent(value: NorteTraEvent) {
        viewModel.processNorteTraEvents(value)
    }
}
