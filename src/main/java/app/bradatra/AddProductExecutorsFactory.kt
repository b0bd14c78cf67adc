/*
 * Builds executors that add the current product to a chosen purchase list or hand that product to
 * the create-list screen. A list click launches a coroutine that dispatches FavoritesListener,
 * reads the product fields from state and calls the use case. On success it notifies the list
 * notifier and then publishes Finished. On failure it publishes ProcessError, and it dispatches
 * Idle in both cases.
 */
package app.bradatra

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import gk.PurchaseListNotifier
import app.ralbera.AddProductToPurchaseListUseCase
import app.result.Result
import app.result.runSuspend
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore.ComponentBuilder
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore.FavoritesController
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore.FavoritesListenerHolder
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore.ScreenComponent
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore.State
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore

/**
 * The factory is itself a function that returns a function; the outer call only captures the three
 * constructor dependencies.
 */
class AddProductExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val addProductToPurchaseListUseCase: AddProductToPurchaseListUseCase,
    private val purchasesListController: PurchaseListNotifier
) : () -> () -> store2.StoreExecutor<ScreenComponent, FavoritesListenerHolder, State, FavoritesController, ComponentBuilder> {

    // Each call of the returned function builds a new executor
    override fun invoke(): () -> store2.StoreExecutor<ScreenComponent, FavoritesListenerHolder, State, FavoritesController, ComponentBuilder> =
        {
            AddProductExecutor(dispatchersProvider)
        }

    /**
     * Being an inner class lets each executor reach the outer use case and notifier, while the
     * dispatchers go to the base class.
     */
    inner class AddProductExecutor(
        dispatchersProvider: AppDispatchers
    ) :
        SuspendDelegationExecutor<ScreenComponent, FavoritesListenerHolder, State, FavoritesController, ComponentBuilder>(
            dispatchersProvider
        ) {

        override suspend fun handleIntent(
            intent: ScreenComponent,
            getState: () -> State
        ) {
            when (intent) {
                // A tapped list gets the product.
                is ScreenComponent.OnPurchaseListClicked -> {
                    // handleIntent does not wait for the add, because launchAddProduct returns as
                    // soon as the coroutine starts.
                    launchAddProduct(intent.purchaseListId)
                }
                // The create-list button leaves this dialog for the create-list screen.
                ScreenComponent.OnCloseClicked -> {
                    // Carries the current product into the create-list screen.
                    val args = getState().run {
                        // The state is read at the moment of the click, so later state changes do
                        // not reach these args.
                        CreateBraroTixFragmentArgs(
                            productArticle = productArticle,
                            productQuantity = productQuantity,
                            productMeasure = productMeasure
                        )
                    }
                    publish(
                        ComponentBuilder.NavigateToCreateNewPurchaseListScreen(
                            fragmentArgs = args
                        )
                    )
                }
            }
        }

        private fun launchAddProduct(
            purchaseListId: String
        ) {
            // Each click launches its own coroutine, so two quick clicks run two adds, each with
            // its own FavoritesListener and Idle pair.
            scope.launch {

                dispatch(FavoritesController.FavoritesListener)

                val result = try {
                    // The state is read after FavoritesListener is dispatched, not when the click
                    // arrived.
                    stateProvider().run {
                        AddProductToPurchaseListUseCase.Params(
                            purchaseListId = purchaseListId,
                            productArticle = productArticle,
                            productQuantity = productQuantity,
                            productMeasure = productMeasure
                        )
                    }.let {
                        addProductToPurchaseListUseCase(it)
                    }
                    // The use case's return value is dropped, so success carries only Unit.
                    Result.success(Unit)
                } catch (e: Throwable) {
                    // Any Throwable from building the params or from the use case ends up here, so
                    // the steps below still run.
                    Result.failure(e)
                }

                result.runSuspend(
                    {
                        // The notifier gets the same list id as the use case, before Finished is
                        // published.
                        purchasesListController.notifyPurchaseListSelected(purchaseListId)
                        publish(ComponentBuilder.Finished)
                    },
                    { processError(it) }
                )

                // Idle is dispatched after both the success and the failure branch.
                dispatch(FavoritesController.Idle)
            }
        }

        /**
         * Errors reach the UI as a label, not as a state change.
         */
        private suspend fun processError(
            error: Throwable
        ) {
            // The Throwable is passed on unchanged.
            publish(
                ComponentBuilder.ProcessError(
                    error = error
                )
            )
        }
    }
}
