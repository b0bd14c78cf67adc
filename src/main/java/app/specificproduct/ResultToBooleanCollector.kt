package app.specificproduct

import kotlinx.coroutines.flow.FlowCollector

// Forwards the first component of each upstream pair downstream.
internal class ResultToBooleanCollector<in T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked casts: a non-Pair value or a non-Boolean first component throws
        // ClassCastException.
        val first = (value as Pair<*, *>).first as Boolean
        downstream.emit(first)
    }
}
