/*
 * Subscribers live in one list that subscribe fills through onSubscribe and onNext walks through
 * onNewValue; onComplete notifies them all but leaves them subscribed.
 */
package app.flow2

import app.subscribe.Subject
import app.subscribe.Subscriber
import app.subscribe.VoidAction
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each new value to every current subscriber; subclasses hook into subscribing and new values.
 */
abstract class AbstractStateFlow<T> : Subject<T>, Flow<T> {
    /**
     * Copy-on-write, so a subscriber may unsubscribe during delivery; each pass walks a snapshot.
     */
    private val observers = CopyOnWriteArrayList<Subscriber<in T>>()

    protected open fun onSubscribe(observer: Subscriber<in T>) {
        observers += observer
    }

    protected open fun onNewValue(value: T) {
        observers.forEach { it.onNext(value) }
    }

    override fun subscribe(observer: Subscriber<in T>): VoidAction {
        onSubscribe(observer)
        // Removes one occurrence, so an observer subscribed twice still gets values after one
        // unsubscribe.
        return VoidAction { observers.remove(observer) }
    }

    override fun onNext(value: T) = onNewValue(value)

    override fun onComplete() = observers.forEach { it.onComplete() }
}
