/*
 * Adapts a boolean collector to accept pairs, passing on only each pair's first element.
 */
package ru.caldefen.presentation.screen.brinera

import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Pair<Boolean, T>> {
    override suspend fun emit(value: Pair<Boolean, T>) {
        collector.emit(value.first)
    }
}
