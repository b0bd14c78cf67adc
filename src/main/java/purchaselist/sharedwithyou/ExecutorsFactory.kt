/*
 * Builds a factory that makes store executors for a dialog about a purchase list shared with the
 * user. A Dismiss action makes the executor copy the list through the use case, and a Confirm
 * action makes it publish an Empty label. The copy runs in a coroutine that dispatches Hide, calls
 * the use case with the list id taken from state, then publishes either a navigation label
 * carrying the returned id or a ProcessError label, and finally dispatches Show.
 */
package purchaselist.sharedwithyou

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.ralbera.SharePurchaseListUseCase
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore
import store2.StoreExecutor

/**
 * Works as a function in two steps: invoking it returns a creator, and each call of that creator
 * builds a new executor that shares only the dispatchers and the use case.
 */
class PurchaseListSharedWithYouDialogExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val copySharedPurchaseListUseCase: SharePurchaseListUseCase,
) : () -> () -> StoreExecutor<PurchaseListSharedWithYouDialogStore.Action,
        PurchaseListSharedWithYouDialogStore.Marker,
        PurchaseListSharedWithYouDialogStore.State,
        PurchaseListSharedWithYouDialogStore.Effect,
        PurchaseListSharedWithYouDialogStore.Label> {

    override fun invoke(): () -> StoreExecutor<PurchaseListSharedWithYouDialogStore.Action,
            PurchaseListSharedWithYouDialogStore.Marker,
            PurchaseListSharedWithYouDialogStore.State,
            PurchaseListSharedWithYouDialogStore.Effect,
            PurchaseListSharedWithYouDialogStore.Label> {
        return {
            object : SuspendDelegationExecutor<PurchaseListSharedWithYouDialogStore.Action,
                    PurchaseListSharedWithYouDialogStore.Marker,
                    PurchaseListSharedWithYouDialogStore.State,
                    PurchaseListSharedWithYouDialogStore.Effect,
                    PurchaseListSharedWithYouDialogStore.Label>(dispatchersProvider) {

                // Copies the shared list between the two effects, then navigates to the copy or reports the error.
                private fun copySharedPurchaseList() {
                    // launch returns at once, so handleIntent completes before the copy has
                    // finished.
                    scope.launch {
                        dispatch(PurchaseListSharedWithYouDialogStore.Effect.Hide)

                        // Both outcomes go through the fold, with failures routed to onError, so the
                        // coroutine reaches the Show effect after either one.
                        runCatching {
                            // The purchase list id is read from stateProvider() after Hide is
                            // dispatched, so it comes from the state at that point.
                            copySharedPurchaseListUseCase(
                                SharePurchaseListUseCase.Params(stateProvider().purchaseListId)
                            )
                        }.fold(
                            { id ->
                                publish(
                                    PurchaseListSharedWithYouDialogStore.Label.NavigateToDetailScreen(id)
                                )
                            },
                            { onError(it) },
                        )
                        dispatch(PurchaseListSharedWithYouDialogStore.Effect.Show)
                    }
                }

                override suspend fun handleIntent(
                    intent: PurchaseListSharedWithYouDialogStore.Action,
                    getState: () -> PurchaseListSharedWithYouDialogStore.State
                ) {
                    // Only Confirm and Dismiss are handled, and neither branch reads getState.
                    when (intent) {
                        PurchaseListSharedWithYouDialogStore.Action.Confirm -> {
                            // Confirm does no work besides publishing the Empty label.
                            publish(PurchaseListSharedWithYouDialogStore.Label.Empty)
                        }

                        PurchaseListSharedWithYouDialogStore.Action.Dismiss -> {
                            copySharedPurchaseList()
                        }
                    }
                }

                /**
                 * Wraps any throwable in ProcessError, so the copy's failure reaches observers as
                 * a label.
                 */
                override suspend fun onError(error: Throwable) {
                    publish(
                        PurchaseListSharedWithYouDialogStore.Label.ProcessError(error)
                    )
                }
            }
        }
    }
}
