package app.selrinor

import store2.Reducer
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore

class SelriNorDialogReducer :
    Reducer<SelriNorDialogStore.State,
            SelriNorDialogStore.Event> {

    /**
     * Every Event leaves the state unchanged; only the executor's side effects and labels have any
     * effect for this dialog.
     */
    override fun SelriNorDialogStore.State.reduce(
        result: SelriNorDialogStore.Event
    ):
            SelriNorDialogStore.State = this

}
