package app.flow2

import atomic.atomicRef
import atomic.getAndUpdate

class DrainQueue<T>(private val onValue: (value: T) -> Unit) {
    private data class State<T>(
        val queue: List<T> = listOf<T>(),
        val isDraining: Boolean = false
    )

    private val state = atomicRef(State<T>())

    private fun drain() {
        while (true) {
            // getAndUpdate returns the state before the update, so value is the old queue. An
            // empty queue clears isDraining in that same atomic step and ends the loop.
            val (value) = state.getAndUpdate {
                if (it.queue.isNotEmpty()) it.copy(queue = it.queue.drop(1))
                else it.copy(isDraining = false)
            }
            if (value.isEmpty()) break

            onValue(value.first())
        }
    }

    fun offer(value: T) {
        // While a drain is running the value is only queued; otherwise this call delivers it and drains the queue.
        val (_, draining) = state.getAndUpdate {
            if (it.isDraining) it.copy(queue = it.queue + value)
            else it.copy(isDraining = true)
        }
        if (!draining) {
            onValue(value)
            drain()
        }
    }
}
