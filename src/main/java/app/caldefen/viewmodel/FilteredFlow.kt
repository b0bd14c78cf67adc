/*
 * Wraps a dialog event flow so each collection forwards only events that are dialog commands, via
 * FilterCollector.
 */
package app.caldefen.viewmodel

import app.dialog.DialogEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val source: Flow<DialogEvent>
) : Flow<DialogEvent> {
    override suspend fun collect(collector: FlowCollector<DialogEvent>) {
        source.collect(FilterCollector(collector))
    }
}
