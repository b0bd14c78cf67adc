/*
 * Connects BraroTixStore to its view: UI intents are translated into store intents, and each store
 * state is turned into a BraroTixModel by BraroTixStateMapper. Store effects are handled in one of
 * two ways. Some cause navigation through the container router, or through the root router when
 * there is no container router. Others become one-off BraroTixEffect values on a relay that
 * outside code reads through results. A result listener is registered before the create screen
 * opens, so a successful result later emits a dismiss effect.
 */
package ralbera

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.purchases.detail.toScreen
import app.brarotix.create.CreateBraroTixScreens
import errors.ErrorHandler
import brarotix.BraroTixStateMapper
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixResultHelper
import ru.caldefen.domain.feature.braroTix.store.BraroTixStore
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class BraroTixBinder(
    store: BraroTixStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val stateToUiModelMapper: BraroTixStateMapper,
    private val resultHelper: CreateBraroTixResultHelper
) : DefaultBinder<BraroTixStore.Intent, BraroTixStore.State, BraroTixStore.Effect, BraroTixIntent, BraroTixModel, BraroTixView>(
    store, dispatchersProvider
) {

    /**
     * One-off UI effects are emitted here: the delete confirmation dialog, errors and dialog
     * dismissal. results exposes this same subject, so observers get every value pushed by
     * handleLabel and onResultReceived.
     */
    private val resultRelay: StateSubject<BraroTixEffect> = StateSubject()
    val results: StateSubject<BraroTixEffect> get() = resultRelay

    private val stateToModelFunction: suspend (BraroTixStore.State) -> BraroTixModel =
        { stateToUiModelMapper.invoke(it) }

    /**
     * The when is used as an expression, so every BraroTixIntent case must be mapped or
     * compilation fails. Intents that carry an id pass that id through unchanged.
     */
    private val eventToIntentFunction: suspend (BraroTixIntent) -> BraroTixStore.Intent =
        { event ->
            when (event) {
                BraroTixIntent.OnBackClicked -> BraroTixStore.Intent.OnBackPressed
                BraroTixIntent.OnCreateClicked -> BraroTixStore.Intent.OnScreenOpened
                is BraroTixIntent.OnPurchaseListDeleteClicked -> BraroTixStore.Intent.OnPurchaseListDeleteClicked(
                    event.id
                )

                is BraroTixIntent.OnPurchaseListDeleteConfirmed -> BraroTixStore.Intent.OnPurchaseListDeleteConfirmed(
                    event.id
                )

                is BraroTixIntent.OnPurchaseListClicked -> BraroTixStore.Intent.OnPurchaseListClicked(
                    event.id
                )

                BraroTixIntent.OnRetryClicked -> BraroTixStore.Intent.OnRefreshRequested
            }
        }

    // Prefers the container router when one is provided.
    private fun resolveRouter(): ContainerRouter = containerRouter ?: router

    override fun modelTransformer(): suspend (BraroTixStore.State) -> BraroTixModel {
        return stateToModelFunction
    }

    /**
     * Each store effect ends in exactly one outcome: a router call or a single relay emission.
     */
    override fun handleLabel(label: BraroTixStore.Effect) {
        return when (label) {
            BraroTixStore.Effect.NoEffect -> {
                // The listener is set before navigating, so a result from the create screen
                // already has a receiver under the helper's key.
                resolveRouter().setResultListener(resultHelper.getResultKey(), ::onResultReceived)
                resolveRouter().navigateTo(CreateBraroTixScreens.createScreen())
            }

            BraroTixStore.Effect.NavigateBack -> {
                resolveRouter().exit()
            }

            is BraroTixStore.Effect.ShowConfirmDeletePurchaseList -> {
                resultRelay.onNext(BraroTixEffect.ShowConfirmDeleteDialog(label.id))
            }

            is BraroTixStore.Effect.NavigateToPurchasesListDetailsScreen -> {
                resolveRouter().navigateTo(
                    toScreen(
                        PurchasesListDetailsArgs(
                            listId = label.listId
                        )
                    )
                )
            }

            is BraroTixStore.Effect.ProcessError -> {
                // The raw error is converted by ErrorHandler first, so the view only receives the
                // mapped error info.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                resultRelay.onNext(
                    BraroTixEffect.ShowError(
                        errorInfo
                    )
                )
            }
        }
    }

    override fun eventMapper(): suspend (BraroTixIntent) -> BraroTixStore.Intent {
        return eventToIntentFunction
    }

    /**
     * The result arrives untyped; only results the helper accepts as success dismiss the dialog,
     * and all others are dropped silently.
     */
    private fun onResultReceived(result: Any) {
        if (resultHelper.isSuccessResult(result)) {
            resultRelay.onNext(BraroTixEffect.DismissDialog)
        }
    }
}
