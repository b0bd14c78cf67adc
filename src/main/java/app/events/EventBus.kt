package app.events

import app.dialog.DialogEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The home screen's dialog queue: events posted here reach the collector of [events] one by one, in
 * the order they were posted, and an event posted while nobody collects waits for the next
 * collector.
 */
class EventBus {

    private val queue = Channel<DialogEvent>(Channel.UNLIMITED)

    val events: Flow<DialogEvent> = queue.receiveAsFlow()

    fun post(event: DialogEvent) {
        queue.trySend(event)
    }
}
