package app.trackingorder

import store.Reducer
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore

internal class TrackingOrderReducer :
    Reducer<TrackingOrderStore.State, TrackingOrderStore.Event> {
    /**
     * Only TrackingUrlReceived changes state; it replaces the URL and keeps orderId as is.
     */
    override fun TrackingOrderStore.State.reduce(
        result: TrackingOrderStore.Event
    ): TrackingOrderStore.State {

        return when (result) {
            is TrackingOrderStore.Event.TrackingUrlReceived ->
                copy(trackingUrl = result.trackingUrl)

        }
    }
}
