package app.promocode.popup

import q.Reducer
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.Sentinel
import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogStore.State

internal class PromoCodePopupReducer : Reducer<State, Sentinel> {
    /**
     * No message changes state here; the state only ever holds the initial or restored values.
     */
    override fun State.reduce(result: Sentinel): State = this
}
