/*
 * Builds a store from an executor, a reducer and an optional bootstrapper. The executor context,
 * the subscribe methods and dispose all share currentState, the disposed flag and three lists.
 * Callers construct the store, then call initialize once before accept, since the executor has no
 * context until then. In dispatch the reducer runs first and subscribers are notified after it.
 */
package store

import app.subscribe.Subscriber
import app.subscribe.VoidAction
import store2.Bootstrapper
import store2.Reducer
import store2.Store
import store2.StoreExecutor

/**
 * The [Store] that [DefaultStoreFactory] builds: intents and bootstrapper actions go to the
 * executor, its messages through the reducer into the state, its labels to the label subscribers
 * (those published before the first one subscribes, e.g. by the bootstrapper, wait for it).
 * Nothing runs before [initialize]; after [dispose] intents are ignored.
 */
internal class StoreImpl<Intent : Any, Action : Any, Message : Any, State : Any, Label : Any>(
    initialState: State,
    private val bootstrapper: Bootstrapper<out Action>?,
    executorFactory: () -> StoreExecutor<Intent, Action, State, Message, Label>,
    private val reducer: Reducer<State, Message>,
) : Store<Intent, State, Label> {

    /**
     * The factory is called once per store, so each store owns its own executor.
     */
    private val executor = executorFactory()
    private var currentState: State = initialState
    private var disposed = false
    private val stateSubscribers = mutableListOf<Subscriber<in State>>()
    private val labelSubscribers = mutableListOf<Subscriber<in Label>>()
    /**
     * Holds labels only while no label subscriber exists. They are handed to the next observer
     * that subscribes.
     */
    private val pendingLabels = mutableListOf<Label>()

    override val state: State
        get() = currentState

    fun initialize() {
        executor.init(object : StoreExecutor.ExecutorContext<State, Message, Label> {
            override val state: State
                get() = currentState

            override fun dispatch(message: Message) {
                if (disposed) return
                // Reduce is an extension on State, hence with(reducer). The new state is stored
                // before notifying, so subscribers and the context's state read the same value.
                currentState = with(reducer) { currentState.reduce(message) }
                // Iterating a copy lets a subscriber unsubscribe inside onNext without breaking
                // the loop.
                stateSubscribers.toList().forEach { it.onNext(currentState) }
            }

            override fun publish(label: Label) {
                if (disposed) return
                // With no subscribers the label is buffered and the loop below does nothing. For
                // example, if A and B are published before any subscribe, the first observer gets
                // A then B.
                if (labelSubscribers.isEmpty()) pendingLabels += label
                labelSubscribers.toList().forEach { it.onNext(label) }
            }
        })
        // The executor is already initialised and the consumer is set before bootstrapper runs, so
        // actions it emits at once reach executeAction.
        bootstrapper?.let { bootstrapper ->
            @Suppress("UNCHECKED_CAST")
            (bootstrapper as Bootstrapper<Action>).setActionConsumer { action ->
                if (!disposed) executor.executeAction(action)
            }
            bootstrapper()
        }
    }

    override fun isDisposed(): Boolean = disposed

    override fun dispose() {
        // A second dispose call does nothing.
        if (disposed) return
        disposed = true
        bootstrapper?.dispose()
        executor.dispose()
        // Subscribers are completed and then cleared. Unsubscribe actions returned earlier then
        // remove from an empty list.
        stateSubscribers.toList().forEach { it.onComplete() }
        labelSubscribers.toList().forEach { it.onComplete() }
        stateSubscribers.clear()
        labelSubscribers.clear()
    }

    override fun accept(intent: Intent) {
        if (!disposed) executor.executeIntent(intent)
    }

    override fun subscribeToState(observer: Subscriber<in State>): VoidAction {
        if (disposed) {
            observer.onComplete()
            // A late subscriber is completed at once and gets an unsubscribe that does nothing.
            return VoidAction {}
        }
        stateSubscribers += observer
        // A new state subscriber always gets the current state immediately.
        observer.onNext(currentState)
        return VoidAction { stateSubscribers -= observer }
    }

    override fun subscribeToEvents(observer: Subscriber<in Label>): VoidAction {
        if (disposed) {
            observer.onComplete()
            return VoidAction {}
        }
        labelSubscribers += observer
        // Buffered labels go to this observer only. Later subscribers get none of them.
        pendingLabels.toList().also { pendingLabels.clear() }.forEach { observer.onNext(it) }
        return VoidAction { labelSubscribers -= observer }
    }
}
