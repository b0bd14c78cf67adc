package app.textpopup.store

import store2.Reducer
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.Empty
import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogStore.State

/**
 * Every message leaves the state unchanged; the state only ever comes from args or the keeper.
 */
internal class TextPopupDialogReducer : Reducer<State, Empty> {
    override fun State.reduce(msg: Empty): State = this
}
