/*
 * Buffers values emitted while it has no subscribers and replays them to the next subscriber, then
 * forwards later values directly. Observers are stored newest first but notified in reverse, so
 * the oldest is notified first.
 */
package store

import app.subscribe.Subject
import app.subscribe.Subscriber
import app.subscribe.VoidAction

class StateSubject<T>(
    initialValue: T? = null,
) : Subject<T> {
    /**
     * A null initialValue adds nothing to the buffer.
     */
    private val values = mutableListOf<T>().apply { initialValue?.let(::add) }

    private val observers = mutableListOf<Subscriber<in T>>()

    override fun onComplete() {
        observers.indices.reversed().forEach { index -> observers[index].onComplete() }
    }

    override fun onNext(value: T) {
        if (observers.isEmpty()) {
            values += value
        } else {
            observers.indices.reversed().forEach { index -> observers[index].onNext(value) }
        }
    }

    override fun subscribe(observer: Subscriber<in T>): VoidAction {
        observers.add(0, observer)

        values.forEach(observer::onNext)
        // Only the first subscriber receives the buffer, and later subscribers start with nothing.
        values.clear()

        return object : VoidAction {
            private var disposed = false

            override fun invoke() {
                observers.remove(observer)
                disposed = true
            }
        }
    }
}
