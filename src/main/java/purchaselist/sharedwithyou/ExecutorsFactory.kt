package purchaselist.sharedwithyou

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.ralbera.SharePurchaseListUseCase
import app.result.fold
import app.result.resultCatching
import com.arkivanov.mvikotlin.core.store.Executor
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore

/**
 * Builds a factory of executor factories: each call of the returned lambda creates a new executor
 * object, so no executor state is shared between stores.
 */
class PurchaseListSharedWithYouDialogExecutorsFactory(
    private val dispatchersProvider: ThemeColors,
    private val copySharedPurchaseListUseCase: SharePurchaseListUseCase,
) : () -> () -> Executor<PurchaseListSharedWithYouDialogStore.Action,
        PurchaseListSharedWithYouDialogStore.Companion,
        PurchaseListSharedWithYouDialogStore.State,
        PurchaseListSharedWithYouDialogStore.Effect,
        PurchaseListSharedWithYouDialogStore.Label> {

    override fun invoke(): () -> Executor<PurchaseListSharedWithYouDialogStore.Action,
            PurchaseListSharedWithYouDialogStore.Companion,
            PurchaseListSharedWithYouDialogStore.State,
            PurchaseListSharedWithYouDialogStore.Effect,
            PurchaseListSharedWithYouDialogStore.Label> {
        return {
            object : SuspendDelegationExecutor<PurchaseListSharedWithYouDialogStore.Action,
                    PurchaseListSharedWithYouDialogStore.Companion,
                    PurchaseListSharedWithYouDialogStore.State,
                    PurchaseListSharedWithYouDialogStore.Effect,
                    PurchaseListSharedWithYouDialogStore.Label>(dispatchersProvider) {

                // Copies the shared list between the two effects, then navigates to the copy or reports the error.
                private fun copySharedPurchaseList() {
                    // Launched rather than awaited, so executeIntent returns before the copy
                    // finishes.
                    scope.launch {
                        emitEffect(PurchaseListSharedWithYouDialogStore.Effect.Hide)

                        // Both outcomes go through the fold, with failures routed to processError,
                        // so the coroutine reaches the Show effect after either one.
                        resultCatching {
                            copySharedPurchaseListUseCase.execute(
                                SharePurchaseListUseCase.SharePurchaseListParams(state().purchaseListId)
                            )
                        }.fold(
                            { id ->
                                emitLabel(
                                    PurchaseListSharedWithYouDialogStore.Label.NavigateToDetailScreen(id)
                                )
                            },
                            ::processError,
                        )
                        // Pairs with Hide above and runs after both success and error, so the
                        // dialog is shown again either way.
                        emitEffect(PurchaseListSharedWithYouDialogStore.Effect.Show)
                    }
                }

                override suspend fun executeIntent(
                    intent: PurchaseListSharedWithYouDialogStore.Action,
                    getState: () -> PurchaseListSharedWithYouDialogStore.State
                ) {
                    when (intent) {
                        PurchaseListSharedWithYouDialogStore.Action.Confirm -> {
                            emitLabel(PurchaseListSharedWithYouDialogStore.Label.Empty)
                        }

                        PurchaseListSharedWithYouDialogStore.Action.Dismiss -> {
                            copySharedPurchaseList()
                        }
                    }
                }

                /**
                 * Errors are only reported as a label; state is left unchanged.
                 */
                override suspend fun processError(error: Throwable) {
                    emitLabel(
                        PurchaseListSharedWithYouDialogStore.Label.ProcessError(error)
                    )
                }
            }
        }
    }
}
