package app.flow2

import app.subscribe.Subscriber
import app.subscribe.VoidAction

/**
 * A source of values; a subscriber receives them until the returned action is invoked.
 */
interface Flow<T> {
    fun subscribe(observer: Subscriber<in T>): VoidAction
}
