/*
 * Builds the executor that turns dialog intents into either published commands or selection
 * actions for the reducer. handleIntent reads the current state through getState only in the
 * branches that need it. Empty publishes an add-to-basket command carrying both selected products,
 * and Idle publishes Command.Empty. The two click intents dispatch a selection action unless the
 * clicked product's article matches the current selection. The executor class is private and can
 * only be obtained through the lambda returned by provideExecutor.
 */
package zalvinor.store

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor as Executor
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore
import ru.caldefen.domain.model.galberen.GalbeRenProduct

class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * This returns a factory and not an executor. Every call of the lambda builds a new
     * ZalviNorExecutor that shares the same dispatchers provider.
     */
    fun provideExecutor(): () -> Executor<
            ZalviNorDialogStore.Action2,
            ZalviNorDialogStore.Companion,
            ZalviNorDialogStore.State,
            ZalviNorDialogStore.SelectionAction,
            ZalviNorDialogStore.Command
            > = {

        ZalviNorExecutor(dispatchers = dispatchersProvider)

    }

    /**
     * Hands the dispatchers to the base class and adds only intent handling; it keeps no state of
     * its own between calls.
     */
    private class ZalviNorExecutor(
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<ZalviNorDialogStore.Action2, ZalviNorDialogStore.Companion, ZalviNorDialogStore.State, ZalviNorDialogStore.SelectionAction, ZalviNorDialogStore.Command>(
        dispatchers
    ) {

        /**
         * getState is called when a branch runs, so each branch sees the state at that moment; the
         * Idle branch never reads it.
         */
        override suspend fun handleIntent(intent: ZalviNorDialogStore.Action2, getState: () -> ZalviNorDialogStore.State) {
            when (intent) {
                ZalviNorDialogStore.Action2.Empty -> dispatchLoaded(state = getState())
                ZalviNorDialogStore.Action2.Idle -> dispatchClear()
                is ZalviNorDialogStore.Action2.OnProductsFirstClicked -> selectFirstProduct(state = getState(), product = intent.product)
                is ZalviNorDialogStore.Action2.OnProductsSecondClicked -> selectSecondProduct(state = getState(), product = intent.product)
            }
        }

        /**
         * Both products are taken from the state at the moment Empty arrives, so they reflect any
         * selections the reducer has already applied.
         */
        private suspend fun dispatchLoaded(state: ZalviNorDialogStore.State) {
            publish(
                ZalviNorDialogStore.Command.AddComboToBasket(
                    productFirst = state.selectedProductFirst,
                    productSecond = state.selectedProductSecond,
                )
            )
        }

        private suspend fun dispatchClear() {
            publish(ZalviNorDialogStore.Command.Empty)
        }

        private suspend fun selectFirstProduct(state: ZalviNorDialogStore.State, product: GalbeRenProduct) {
            // Matching is by article, not by object identity, so a different instance with the
            // same article as the current first selection dispatches nothing and the reducer does
            // not run.
            if (state.selectedProductFirst.article == product.article) {
                return
            }
            dispatch(ZalviNorDialogStore.SelectionAction.SelectedProductFirst(selectedProduct = product))
        }

        private suspend fun selectSecondProduct(state: ZalviNorDialogStore.State, product: GalbeRenProduct) {
            // This is the same article check as for the first product, applied to the second
            // selection.
            if (state.selectedProductSecond.article == product.article) {
                return
            }
            dispatch(ZalviNorDialogStore.SelectionAction.SelectedProductSecond(selectedProduct = product))
        }
    }
}
