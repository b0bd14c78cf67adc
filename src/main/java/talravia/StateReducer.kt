/*
 * Turns each UI update into a new state copy. A loader update changes only the loading flag, a
 * UI-state update replaces all product fields, and a warning update replaces only the message. Any
 * field a branch does not name keeps its previous value.
 */
package talravia

import store2.Reducer
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.State
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.UiUpdate

class StateReducer : Reducer<State, UiUpdate> {

    override fun State.reduce(result: UiUpdate): State {
        return when (result) {
            is UiUpdate.Loader -> copy(isLoading = result.isVisible)

            is UiUpdate.UiStateUpdated -> copy(
                id = result.id,
                article = result.article,
                name = result.name,
                pictureUrl = result.pictureUrl,
                quantity = result.quantity,
                measureType = result.measureType,
                markCodes = result.markCodes,
                price = result.price,
            )

            is UiUpdate.WarningMessageChanged -> copy(
                warningMessage = result.warningMessage,
            )
        }
    }
}
