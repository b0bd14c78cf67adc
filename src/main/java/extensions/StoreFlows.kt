package extensions

import app.subscribe.Subscriber
import app.subscribe.VoidAction
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import store2.Store
import view.ViewEvents

/**
 * The states of the store: the current one first, then the latest of those that came while the
 * collector was busy (each state is whole, so a view renders only the newest), until the store
 * completes.
 */
val <State : Any> Store<*, State, *>.states: Flow<State>
    get() = subscriberFlow { subscribeToState(it) }.conflate()

/**
 * The labels the store publishes from the moment of collection.
 */
val <Label : Any> Store<*, *, Label>.labels: Flow<Label>
    get() = subscriberFlow { subscribeToEvents(it) }

/**
 * The events the view emits while the flow is collected.
 */
val <Event : Any> ViewEvents<Event>.events: Flow<Event>
    get() = subscriberFlow { subscribe(it) }

private fun <T> subscriberFlow(subscribe: (Subscriber<T>) -> VoidAction): Flow<T> = callbackFlow {
    val disposable = subscribe(object : Subscriber<T> {
        override fun onNext(value: T) {
            trySend(value)
        }

        override fun onComplete() {
            channel.close()
        }
    })
    awaitClose { disposable() }
}
