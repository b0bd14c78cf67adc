/*
 * Loads, reloads and deletes purchase lists for the BraroTix store, and turns user intents into
 * effects. Each call of the factory's lambda builds a new inner executor that shares the factory's
 * use cases and notifier. The executor subscribes to the notifier and loads only after the
 * NoFeedback action, reloads on each notification, and unsubscribes in dispose.
 */
package app.brarotix

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import gk.PurchaseListNotifier
import app.ralbera.DeletePurchaseListUseCase
import app.ralbera.GetBraroTixUseCase
import app.result.Result
import app.result.getOrThrow
import app.result.onResultSuspend
import app.result.safeResult
import kotlinx.coroutines.launch
import store2.StoreExecutor
import ru.caldefen.domain.feature.braroTix.store.BraroTixStore
import ru.caldefen.domain.model.braroTix.PurchaseList

class BraroTixExecutorsFactory(
    private val getBraroTixUseCase: GetBraroTixUseCase,
    private val deletePurchaseListUseCase: DeletePurchaseListUseCase,
    private val dispatchersProvider: AppDispatchers,
    private val purchasesListController: PurchaseListNotifier,
) {

    /**
     * Returns a builder rather than an executor, so each invocation yields a separate instance.
     */
    fun create(): () -> StoreExecutor<
            BraroTixStore.Intent,
            BraroTixStore.Feedback,
            BraroTixStore.State,
            BraroTixStore.Result,
            BraroTixStore.Effect
            > = { BraroTixExecutor() }

    private inner class BraroTixExecutor :
        SuspendDelegationExecutor<
                BraroTixStore.Intent,
                BraroTixStore.Feedback,
                BraroTixStore.State,
                BraroTixStore.Result,
                BraroTixStore.Effect
                >(dispatchersProvider), PurchaseListNotifier.Listener
    {

        // Clears loading and shows the lists in one result; the empty view is visible exactly when
        // there are no lists, e.g. zero lists gives true, three gives false.
        private suspend fun handleBraroTix(braroTix: List<PurchaseList>) {
            dispatch(
                BraroTixStore.Result.ProcessPurchases(
                    isEmptyViewVisible = braroTix.isEmpty(),
                    isLoading = false,
                    braroTix = braroTix,
                )
            )
        }

        // Publishes the error effect first, then turns loading off and shows the empty view, so a
        // failed load never leaves the loading flag on.
        private suspend fun processPurchasesError(throwable: Throwable) {
            processError(throwable)
            dispatch(BraroTixStore.Result.PurchasesIsLoading(false))
            dispatch(BraroTixStore.Result.PurchasesIsEmptyViewVisible(true))
        }

        // Launches in the executor's scope instead of suspending, so the non-suspending notifier
        // callbacks can start a reload; each call starts its own load.
        private fun getBraroTix() {
            scope.launch {
                dispatch(BraroTixStore.Result.PurchasesIsLoading(true))
                val result = getBraroTixUseCase(Unit)
                result.onResultSuspend({ handleBraroTix(it) }, { processPurchasesError(it) })
            }
        }

        // Runs in the calling coroutine, so handleIntent waits until both the delete and the
        // reload have finished.
        suspend fun deletePurchaseList(id: String) {
            dispatch(BraroTixStore.Result.PurchasesIsLoading(true))
            // Deletes the list, then reloads all lists; any thrown error or failed reload ends in the error path
            val result = Result.safeResult {
                deletePurchaseListUseCase(
                    DeletePurchaseListUseCase.Params(id)
                ).getOrThrow()
                // Runs only after the delete succeeded; its lists become the value passed to
                // handleBraroTix.
                getBraroTixUseCase(Unit).getOrThrow()
            }
            result.onResultSuspend({ handleBraroTix(it) }, { processPurchasesError(it) })
        }

        // Removes the listener added in handleAction before the base cleanup runs.
        override fun dispose() {
            purchasesListController.removeListener(this)
            super.dispose()
        }

        // All three notifications reload every list; the selected id is not used.
        override fun onPurchaseListSelected(purchaseListId: String) {
            getBraroTix()
        }

        override fun onPurchaseListClosed() {
            getBraroTix()
        }

        override fun onPurchaseListCleared() {
            getBraroTix()
        }

        // Only NoFeedback does anything here: it subscribes this executor and triggers the first
        // load.
        override suspend fun handleAction(action: BraroTixStore.Feedback, getState: () -> BraroTixStore.State) {
            if (action is BraroTixStore.Feedback.NoFeedback) {
                purchasesListController.addListener(this)
                getBraroTix()
            }
        }

        // Deleting takes two intents: the click only publishes a confirmation effect, and the
        // confirmed intent carries the id into deletePurchaseList.
        override suspend fun handleIntent(intent: BraroTixStore.Intent, getState: () -> BraroTixStore.State) {
            when (intent) {
                // The create button: NoEffect opens the create-list screen.
                is BraroTixStore.Intent.OnScreenOpened -> publish(
                    BraroTixStore.Effect.NoEffect
                )

                is BraroTixStore.Intent.OnPurchaseListDeleteClicked -> publish(
                    BraroTixStore.Effect.ShowConfirmDeletePurchaseList(intent.id)
                )

                is BraroTixStore.Intent.OnPurchaseListDeleteConfirmed -> deletePurchaseList(
                    intent.id,
                )

                is BraroTixStore.Intent.OnPurchaseListClicked -> publish(
                    BraroTixStore.Effect.NavigateToPurchasesListDetailsScreen(
                        listId = intent.id,
                    )
                )

                is BraroTixStore.Intent.OnRefreshRequested -> getBraroTix()

                is BraroTixStore.Intent.OnBackPressed -> publish(
                    BraroTixStore.Effect.NavigateBack
                )
            }
        }

        private suspend fun processError(error: Throwable) {
            publish(BraroTixStore.Effect.ProcessError(error))
        }
    }
}
