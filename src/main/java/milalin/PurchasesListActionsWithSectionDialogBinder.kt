/*
 * Connects the dialog's store to its view and to outside listeners. Store states become a
 * DialogModel by copying the section, and view events become store actions. Store commands are
 * published again as DialogIntent values on the intents subject, so callers see outcomes there
 * rather than through the store. The section in each intent comes from the command, not from the
 * current model.
 */
package milalin

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

internal class PurchasesListActionsWithSectionDialogBinder(
    store: PurchasesListActionsWithSectionDialogStore,
    dispatchersProvider: DispatchersProvider,
) :
    DefaultBinder<PurchasesListActionsWithSectionDialogStore.Action,
            PurchasesListActionsWithSectionDialogStore.State,
            PurchasesListActionsWithSectionDialogStore.Command,
            DialogUiEvent,
            DialogModel,
            AlviVoDialogView>(
        store, dispatchersProvider
    ) {

    /**
     * Callers subscribe here to learn whether the store asked for a move or a delete; within this
     * class, handleLabel is the only code that pushes into it.
     */
    val intents = StateSubject<DialogIntent>()

    private val stateToModel: suspend (PurchasesListActionsWithSectionDialogStore.State) -> DialogModel =
        { state -> DialogModel(state.section) }

    private val eventToIntent: suspend (DialogUiEvent) -> PurchasesListActionsWithSectionDialogStore.Action =
        {
            when (it) {
                // MoveClick reaches the store as Action.Back and DeleteClick as Action.Dismiss;
                // the store decides what each one leads to.
                DialogUiEvent.MoveClick -> PurchasesListActionsWithSectionDialogStore.Action.Back
                DialogUiEvent.DeleteClick -> PurchasesListActionsWithSectionDialogStore.Action.Dismiss
            }
        }

    override fun modelTransformer() = stateToModel

    /**
     * Every UI event maps to exactly one store action.
     */
    override fun eventMapper(): suspend (DialogUiEvent) -> PurchasesListActionsWithSectionDialogStore.Action =
        eventToIntent

    override fun handleLabel(label: PurchasesListActionsWithSectionDialogStore.Command) {
        when (label) {
            is PurchasesListActionsWithSectionDialogStore.Command.MoveProductsAndCloseDialog -> {
                intents.onNext(DialogIntent.MoveProductsAndCloseDialog(label.section))
            }
            is PurchasesListActionsWithSectionDialogStore.Command.DeleteProductsAndCloseDialog -> {
                intents.onNext(DialogIntent.DeleteProductsAndCloseDialog(label.section))
            }
        }
    }

}
