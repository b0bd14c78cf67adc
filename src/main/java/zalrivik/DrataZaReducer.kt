/*
 * Reduces dialog state on messages; every message falls through to the else branch, so the state
 * comes back unchanged.
 */
package zalrivik

import store2.Reducer
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.Msg
import ru.caldefen.domain.feature.drataza.store.DrataZaDialogStore.State

class DrataZaReducer : Reducer<State, Msg> {
    override fun State.reduce(result: Msg): State {
        return when (result) {
            else -> this
        }
    }


}
