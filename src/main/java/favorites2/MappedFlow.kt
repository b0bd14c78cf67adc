/*
 * Turns a flow of ud.gtknphoqwx_2<Boolean> values into a Flow<Boolean> by wrapping the downstream
 * collector.
 */
package favorites2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val upstream: Flow<ud.gtknphoqwx_2<Boolean>>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection collects upstream once, through a fresh wrapper.
        upstream.collect(MappingCollector(collector))
    }

    private class MappingCollector<T>(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<T> {
        // Forwards the Boolean component of each upstream value.
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            // Both casts throw ClassCastException if a value, or its iobyxmoadg result, has
            // another type.
            val booleanValue = (value as ud.gtknphoqwx_2<Boolean>).iobyxmoadg() as Boolean
            downstream.emit(booleanValue)
        }
    }
}
