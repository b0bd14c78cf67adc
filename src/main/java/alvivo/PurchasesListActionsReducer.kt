/*
 * Returns the state unchanged for every label, so the dialog state keeps the section it was
 * created or restored with.
 */
package alvivo

import store2.Reducer
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Label
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.State

class PurchasesListActionsReducer : Reducer<State, Label> {

    override fun State.reduce(msg: Label): State {
        return this
    }
}
