/*
 * Builds the executor for the purchases list actions dialog store, which turns each dialog action
 * into a closing command for a product section. The store reads the outer class as a factory of
 * executor factories. Back asks to move the products to the opposite section, and Dismiss asks to
 * delete them from the current one.
 */
package alvivo

import store2.StoreExecutor
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.sharedlist.ProductStatus
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Action
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Message
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Command
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.Label
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogStore.State

class PurchasesListActionsExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) : () -> () -> StoreExecutor<Action, Message, State, Label, Command> {

    /**
     * Each call of the returned lambda makes a new ActionsExecutor, so no executor is shared
     * between stores.
     */
    override fun invoke(): () -> StoreExecutor<Action, Message, State, Label, Command> = {
        ActionsExecutor(dispatchersProvider)
    }

    private class ActionsExecutor(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<Action, Message, State, Label, Command>(dispatchersProvider) {

        // The current state is read from the base executor, not from the getState argument.
        override suspend fun handleIntent(intent: Action, getState: () -> State) {
            when (intent) {
                // Back moves the products to the other section, so a state holding TO_BUY
                // publishes a move to BOUGHT.
                Action.Back -> publish(Command.MoveProductsAndCloseDialog(section = stateProvider().section.toggleSection()))
                // Dismiss keeps the section untouched and publishes the delete for the section the
                // dialog was opened with.
                Action.Dismiss -> publish(Command.DeleteProductsAndCloseDialog(section = stateProvider().section))
            }
        }

        /**
         * This when has no else branch, so it compiles only while TO_BUY and BOUGHT cover every
         * ProductStatus value.
         */
        private fun ProductStatus.toggleSection(): ProductStatus =
            when (this) {
                ProductStatus.TO_BUY -> ProductStatus.BOUGHT
                ProductStatus.BOUGHT -> ProductStatus.TO_BUY
            }
    }
}
