/*
 * State never changes after creation, so reduce returns its receiver unchanged for every Sentinel
 * message.
 */
package app.promocode.popup

import store2.Reducer
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Sentinel
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.State

class PromoCodePopupReducer : Reducer<State, Sentinel> {
    override fun State.reduce(msg: Sentinel): State = this
}
