/*
 * Unwraps each emitted value as a pair and forwards only its first element downstream.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

class BooleanMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Pair, or whose first element is not a Boolean, fails the cast
        // here.
        val result = value as Pair<*, *>
        collector.emit(result.first as Boolean)
    }
}
