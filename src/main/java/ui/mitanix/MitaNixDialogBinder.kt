/*
 * Connects MitaNixDialogStore to MitaNixDialogViewHolder through DefaultBinder. View events become
 * store intents, and store states become DialogModel values for rendering. Store labels become
 * DialogAction values pushed on actions.
 */
package ui.mitanix

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.mitanix.store.MitaNixDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class MitaNixDialogBinder(
    store: MitaNixDialogStore,
    dispatchersProvider: DispatchersProvider
) : DefaultBinder<
        MitaNixDialogStore.Intent2,
        MitaNixDialogStore.State,
        MitaNixDialogStore.Label,
        ViewEvent,
        DialogModel,
        MitaNixDialogViewHolder>(store, dispatchersProvider) {

    /**
     * Observers of the binder receive DialogAction values here; handleLabel is the only code shown
     * that pushes to it.
     */
    val actions = StateSubject<DialogAction>()

    override fun modelTransformer(): suspend (MitaNixDialogStore.State) -> DialogModel = {
        when (it) {
            MitaNixDialogStore.State.Idle -> DialogModel.Hidden
        }
    }

    override fun handleLabel(label: MitaNixDialogStore.Label) {
        when (label) {
            MitaNixDialogStore.Label.Closed -> actions.onNext(DialogAction.Dismiss)
        }
    }

    /**
     * The when has no else, so a new ViewEvent case will not compile until it is mapped here.
     */
    override fun eventMapper(): suspend (ViewEvent) -> MitaNixDialogStore.Intent2 = {
        when (it) {
            ViewEvent.Opened -> MitaNixDialogStore.Intent2.Refresh
            ViewEvent.ButtonClicked -> MitaNixDialogStore.Intent2.Dismiss
        }
    }

}
