package zalvinor.store

import app.dispatchers2.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import q.Executor
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore
import ru.caldefen.domain.model.galberen.GalbeRenProduct

class ExecutorsFactory(
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * This returns a factory and not an executor. Every call of the lambda builds a new
     * ZalviNorExecutor that shares the same dispatchers provider.
     */
    fun provideExecutor(): () -> Executor<
            ZalviNorDialogStore.Intent,
            ZalviNorDialogStore.Action,
            ZalviNorDialogStore.State,
            ZalviNorDialogStore.SelectionAction,
            ZalviNorDialogStore.Command
            > = {

        ZalviNorExecutor(dispatchers = dispatchersProvider)

    }

    private class ZalviNorExecutor(
        dispatchers: DispatchersProvider
    ) : SuspendDelegationExecutor<ZalviNorDialogStore.Intent, ZalviNorDialogStore.Action, ZalviNorDialogStore.State, ZalviNorDialogStore.SelectionAction, ZalviNorDialogStore.Command>(
        dispatchers
    ) {

        override suspend fun executeIntent(intent: ZalviNorDialogStore.Intent, getState: () -> ZalviNorDialogStore.State) {
            when (intent) {
                // The Empty intent does not clear anything. It publishes AddComboToBasket with
                // both products taken from the current state.
                ZalviNorDialogStore.Intent.Empty -> dispatchLoaded(state = getState())
                // The Idle intent publishes the Empty command and leaves the state untouched.
                ZalviNorDialogStore.Intent.Idle -> dispatchClear()
                is ZalviNorDialogStore.Intent.OnProductsFirstClicked -> selectFirstProduct(state = getState(), product = intent.product)
                is ZalviNorDialogStore.Intent.OnProductsSecondClicked -> selectSecondProduct(state = getState(), product = intent.product)
            }
        }

        private suspend fun dispatchLoaded(state: ZalviNorDialogStore.State) {
            publish(
                ZalviNorDialogStore.Command.AddComboToBasket(
                    selectedProductFirst = state.selectedProductFirst,
                    selectedProductSecond = state.selectedProductSecond,
                )
            )
        }

        private suspend fun dispatchClear() {
            publish(ZalviNorDialogStore.Command.Empty)
        }

        private suspend fun selectFirstProduct(state: ZalviNorDialogStore.State, product: GalbeRenProduct) {
            // Clicking the product that is already first in the selection dispatches nothing, so
            // the state is not rebuilt and observers see no new emission. Products are compared by
            // article only.
            if (state.selectedProductFirst.article == product.article) {
                return
            }
            dispatch(ZalviNorDialogStore.SelectionAction.SelectedProductFirst(product = product))
        }

        private suspend fun selectSecondProduct(state: ZalviNorDialogStore.State, product: GalbeRenProduct) {
            // This is the same article check as for the first product, applied to the second slot
            // on its own. Matching the first product's article does not stop the dispatch.
            if (state.selectedProductSecond.article == product.article) {
                return
            }
            dispatch(ZalviNorDialogStore.SelectionAction.SelectedProductSecond(product = product))
        }
    }
}
