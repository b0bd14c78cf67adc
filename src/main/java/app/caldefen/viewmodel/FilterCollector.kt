package app.caldefen.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events that are dialog commands.
class FilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Events that are not DialogCommand are dropped silently, with no error or placeholder
        // emitted.
        if (value is DialogCommand) {
            collector.emit(value)
        }
    }
}
