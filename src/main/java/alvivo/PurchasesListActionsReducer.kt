package alvivo

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Label
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.State

class PurchasesListActionsReducer : Reducer<State, Label> {

    /**
     * Every message returns the state unchanged, so State only changes through restoration or its
     * initial value.
     */
    override fun State.reduce(msg: Label): State {
        return this
    }
}
