/*
 * Keeps the latest value in an atomic reference and stores each new value before passing it on to
 * the base class. Each new subscriber gets the current value right after it subscribes.
 */
package app.flow2

import atomic.atomicRef
import atomic.getValue
import atomic.setValue
import app.subscribe.Subscriber

internal class StateFlowImpl<T>(initialValue: T) : AbstractStateFlow<T>(), StateFlow<T> {
    override var value: T by atomicRef(initialValue)
        private set

    override fun onSubscribe(observer: Subscriber<in T>) {
        super.onSubscribe(observer)
        observer.onNext(value)
    }

    override fun onNewValue(value: T) {
        this.value = value
        super.onNewValue(value)
    }
}
