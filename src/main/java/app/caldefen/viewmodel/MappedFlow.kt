/*
 * Re-types dialog events as dialog commands by casting each one during collection, so every source
 * event must be a command.
 */
package app.caldefen.viewmodel

import app.dialog.DialogEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val source: Flow<DialogEvent>
) : Flow<DialogCommand> {
    override suspend fun collect(collector: FlowCollector<DialogCommand>) {
        source.collect(MapCollector(collector))
    }
}
