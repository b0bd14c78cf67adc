package app.purchases.createlist

import gk.PurchaseListNotifier
import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.mvi.store.Store2
import app.ralbera.AddProductToPurchaseListUseCase
import app.ralbera.GetPurchaseListByNameUseCase
import app.result.fold
import app.result.foldUnit
import app.result.runCatching
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.Action2
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.Effect
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.Finished
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.LoadingEvent
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore.State

internal class CreateBraroTixExecutorsFactory(
    private val dispatchersProvider: ThemeColors,
    private val createPurchaseListUseCase: GetPurchaseListByNameUseCase,
    private val addProductToPurchaseListUseCase: AddProductToPurchaseListUseCase,
    private val purchasesListController: PurchaseListNotifier,
) {
    /**
     * Inner class, so it reads the outer use cases and notifier directly.
     */
    inner class BraroTixExecutor(
        dispatchersProvider: ThemeColors,
    ) : SuspendDelegationExecutor<Action2, Finished, State, LoadingEvent, Effect>(
        dispatchersProvider
    ) {

        private fun addProductToPurchaseList(
            productArticle: String,
            productQuantity: Double,
            productMeasure: String,
            listId: String,
        ) {
            // The add runs in its own coroutine, so createNewList's closing IsLoadingEvent(false)
            // can arrive before this add finishes; this block sends its own true/false pair around
            // the add.
            scope.launch {
                sendEvent(LoadingEvent.IsLoadingEvent(true))
                runCatching {
                    addProductToPurchaseListUseCase.execute(
                        params = AddProductToPurchaseListUseCase.AddProductParams2(
                            listId,
                            productArticle,
                            productQuantity,
                            productMeasure,
                        )
                    )
                }.foldUnit(
                    onSuccess = {
                        purchasesListController.notifyPurchaseListSelected(listId)
                        sendEffect(Effect.ResetEffect)
                    },
                    onFailure = { processError(it) }
                )
                // Sent after both branches, so a failed add still clears the loading flag once
                // processError has emitted its effect.
                sendEvent(LoadingEvent.IsLoadingEvent(false))
            }
        }

        /**
         * Runs only after the list was created; listId is the id returned by the create use case.
         */
        private suspend fun processResult(listId: String) {
            val args = stateProvider().fragmentArgs

            // With fragment args the product goes straight into the new list, otherwise the new list is reported
            args?.let {
                addProductToPurchaseList(
                    args.productArticle, args.productQuantity, args.productMeasure,
                    listId
                )
            } ?: run {
                sendEffect(Effect.NewPurchaseListEffect(listId))
                purchasesListController.notifyPurchaseListClosed()
            }
        }

        suspend fun createNewList(name: String) {
            sendEvent(LoadingEvent.IsLoadingEvent(true))
            // getOrThrow turns a failed use-case result into an exception, so both a thrown error
            // and a failed result reach processError.
            runCatching {
                createPurchaseListUseCase.execute(
                    GetPurchaseListByNameUseCase.GetPurchaseListByNameParams(name)
                ).getOrThrow()
            }.fold(
                onSuccess = { processResult(it) },
                onFailure = ::processError
            )
            sendEvent(LoadingEvent.IsLoadingEvent(false))
        }

        override suspend fun executeIntent(
            intent: Action2,
            getState: () -> State,
        ) {
            when (intent) {
                is Action2.CreateNewListAction -> createNewList(intent.newListName)
                // Back is answered with RetryEffect, not a close effect.
                Action2.BackAction -> sendEffect(Effect.RetryEffect)
                Action2.DismissAction -> sendEffect(Effect.CloseEffect)
            }
        }

        override suspend fun processError(error: Throwable) {
            sendEffect(Effect.ProcessErrorEffect(error))
        }
    }

    /**
     * Returns a factory lambda, so each invocation builds a fresh executor that shares this
     * factory's use cases and notifier.
     */
    fun create(): () -> Store2<Action2, Finished, State, LoadingEvent, Effect> {
        return {
            BraroTixExecutor(dispatchersProvider)
        }
    }
}
