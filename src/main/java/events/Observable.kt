/*
 * Defines a source of events that registers a consumer and returns a VoidAction.
 */
package events

import app.subscribe.Subscriber as Consumer
import app.subscribe.VoidAction

interface Observable<Event : Any> {

    fun subscribe(observer: Consumer<in Event>): VoidAction
}
