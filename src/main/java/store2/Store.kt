package store2

import app.subscribe.VoidAction
import app.subscribe.Subscriber

/**
 * Interface for MVI Store
 */
interface Store<Intent, out State : Any, out Label : Any> {

    /**
     * The current state of the Store.
     */
    val state: State

    /**
     * Tells whether the Store has been disposed ([dispose] was called).
     */
    fun isDisposed(): Boolean

    /**
     * Disposes the [Store].
     */
    fun dispose()

    /**
     * Accepts an [Intent].
     *
     * @param intent an [Intent] to be accepted.
     */
    fun accept(intent: Intent)

    /**
     * Subscribes the [observer] to the [State] of the Store.
     */
    fun subscribeToState(observer: Subscriber<in State>): VoidAction

    // Subscribes the observer to the Labels of the Store
    fun subscribeToEvents(observer: Subscriber<in Label>): VoidAction
}
