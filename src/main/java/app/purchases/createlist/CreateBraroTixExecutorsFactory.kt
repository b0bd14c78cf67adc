/*
 * Builds executors that turn screen actions into creating a purchase list and, when a product is
 * pending, adding that product to the new list. create() hands out a lambda that builds a fresh
 * BraroTixExecutor on each call, all sharing the outer use cases and notifier. createNewList gets
 * a list id, then processResult either launches the add-product step or publishes the new list id
 * and reports the list closed. Failures at either stage become ProcessError effects, and loading
 * is switched on before and off after each stage.
 */
package app.purchases.createlist

import gk.PurchaseListNotifier
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import app.ralbera.AddProductToPurchaseListUseCase
import app.ralbera.GetPurchaseListByNameUseCase
import app.result.Result
import app.result.fold
import app.result.getOrThrow
import app.result.safeResult
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.Action2
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.Effect
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.Finished
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.LoadingEvent
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.State

internal class CreateBraroTixExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val createPurchaseListUseCase: GetPurchaseListByNameUseCase,
    private val addProductToPurchaseListUseCase: AddProductToPurchaseListUseCase,
    private val purchasesListController: PurchaseListNotifier,
) {
    inner class BraroTixExecutor(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<Action2, Finished, State, LoadingEvent, Effect>(
        dispatchersProvider
    ) {

        /**
         * Work runs in a separately launched coroutine, so the caller returns at once; this step
         * therefore dispatches its own loading on and off. On success it marks the list as
         * selected and publishes ResetEffect.
         */
        private fun addProductToPurchaseList(
            productArticle: String,
            productQuantity: Double,
            productMeasure: String,
            listId: String,
        ) {
            scope.launch {
                dispatch(LoadingEvent.IsLoading(true))
                Result.safeResult {
                    addProductToPurchaseListUseCase(
                        AddProductToPurchaseListUseCase.Params(
                            listId,
                            productArticle,
                            productQuantity,
                            productMeasure,
                        )
                    )
                }.fold(
                    onSuccess = {
                        purchasesListController.notifyPurchaseListSelected(listId)
                        publish(Effect.ResetEffect)
                    },
                    onFailure = { processError(it) }
                )
                // Sits after fold, so loading clears whether the add succeeded or failed.
                dispatch(LoadingEvent.IsLoading(false))
            }
        }

        private suspend fun processResult(listId: String) {
            // A null fragmentArgs means there is no pending product to add.
            val args = stateProvider().fragmentArgs

            // With fragment args the product goes straight into the new list, otherwise the new list is reported
            args?.let {
                addProductToPurchaseList(
                    args.productArticle, args.productQuantity, args.productMeasure,
                    listId
                )
            } ?: run {
                publish(Effect.NewPurchaseList(listId))
                purchasesListController.notifyPurchaseListClosed()
            }
        }

        suspend fun createNewList(name: String) {
            dispatch(LoadingEvent.IsLoading(true))
            // getOrThrow turns a failed use-case result into an exception, so safeResult catches
            // it and fold routes it to processError just like a thrown error.
            Result.safeResult {
                createPurchaseListUseCase(
                    GetPurchaseListByNameUseCase.Params(name)
                ).getOrThrow()
            }.fold(
                onSuccess = { processResult(it) },
                onFailure = { processError(it) }
            )
            // Runs after both branches. When processResult launched the add step, this clears
            // loading while that step may still be running, and that step then sets loading again
            // on its own.
            dispatch(LoadingEvent.IsLoading(false))
        }

        override suspend fun handleIntent(
            intent: Action2,
            getState: () -> State,
        ) {
            when (intent) {
                is Action2.OnCreateNewPurchaseList -> createNewList(intent.newListName)
                // BackAction publishes RetryEffect and DismissAction publishes CloseEffect;
                // neither branch changes state.
                Action2.BackAction -> publish(Effect.RetryEffect)
                Action2.DismissAction -> publish(Effect.CloseEffect)
            }
        }

        private suspend fun processError(error: Throwable) {
            publish(Effect.ProcessError(error))
        }
    }

    /**
     * The lambda defers construction, so each store that invokes it gets its own executor
     * instance.
     */
    fun create(): () -> StoreExecutor<Action2, Finished, State, LoadingEvent, Effect> {
        return {
            BraroTixExecutor(dispatchersProvider)
        }
    }
}
