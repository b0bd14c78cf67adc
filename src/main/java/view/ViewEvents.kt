package view

import app.subscribe.Subscriber
import app.subscribe.VoidAction

/**
 * Emits the events of a view to the subscribed observer.
 */
interface ViewEvents<out Event : Any> {
    fun subscribe(observer: Subscriber<in Event>): VoidAction
}
