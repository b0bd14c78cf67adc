/*
 * Turns each tracking-order event into a new State copy, leaving every other field as it was.
 */
package app.trackingorder

import store2.Reducer
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore

internal class TrackingOrderReducer :
    Reducer<TrackingOrderStore.State, TrackingOrderStore.Event> {
    override fun TrackingOrderStore.State.reduce(
        msg: TrackingOrderStore.Event
    ): TrackingOrderStore.State {

        // Because this when is used as an expression, each Event subtype needs its own branch
        // here.
        return when (msg) {
            is TrackingOrderStore.Event.TrackingUrl ->
                copy(trackingUrl = msg.trackingUrl)

        }
    }
}
