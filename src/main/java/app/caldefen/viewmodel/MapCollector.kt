package app.caldefen.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Casts every event to a dialog command before passing it on.
class MapCollector<T>(
    private val collector: FlowCollector<DialogCommand>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // An event that is not a DialogCommand throws ClassCastException here and aborts
        // collection.
        collector.emit(value as DialogCommand)
    }

}
