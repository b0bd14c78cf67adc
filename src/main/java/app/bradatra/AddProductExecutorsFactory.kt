package app.bradatra

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import gk.PurchaseListNotifier
import app.ralbera.AddProductToPurchaseListUseCase
import app.result.Result
import app.result.runSuspend
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore

/**
 * Each executor built from this factory shares the use case and notifier held here.
 */
class AddProductExecutorsFactory(
    private val dispatchersProvider: ThemeColors,
    private val addProductToPurchaseListUseCase: AddProductToPurchaseListUseCase,
    private val purchasesListController: PurchaseListNotifier
) : () -> () -> store2.Store2<GalleFenDialogStore.Intent, GalleFenDialogStore.Action, GalleFenDialogStore.State, GalleFenDialogStore.Label, GalleFenDialogStore.Event> {

    // Each call of the returned function builds a new executor
    override fun invoke(): () -> store2.Store2<GalleFenDialogStore.Intent, GalleFenDialogStore.Action, GalleFenDialogStore.State, GalleFenDialogStore.Label, GalleFenDialogStore.Event> =
        {
            AddProductExecutor(dispatchersProvider)
        }

    /**
     * Inner so it can reach the factory's use case and notifier; the constructor parameter shadows
     * the factory's dispatchersProvider.
     */
    inner class AddProductExecutor(
        dispatchersProvider: ThemeColors
    ) :
        SuspendDelegationExecutor<GalleFenDialogStore.Intent, GalleFenDialogStore.Action, GalleFenDialogStore.State, GalleFenDialogStore.Label, GalleFenDialogStore.Event>(
            dispatchersProvider
        ) {

        override suspend fun handleIntent(
            intent: GalleFenDialogStore.Intent,
            getState: () -> GalleFenDialogStore.State
        ) {
            when (intent) {
                is GalleFenDialogStore.Intent.AddToPurchaseList -> {
                    launchAddProduct(intent.purchaseListId)
                }
                GalleFenDialogStore.Intent.CreatePurchaseList -> {
                    // Carries the current product into the create-list screen; productMeasure is
                    // passed as productQuantityType.
                    val args = this.getState().run {
                        CreateBraroTixFragmentArgs(
                            productArticle = productArticle,
                            productQuantity = productQuantity,
                            productQuantityType = productMeasure
                        )
                    }
                    publish(
                        value = GalleFenDialogStore.Event.OpenCreatePurchaseList(
                            args = args
                        )
                    )
                }
            }
        }

        private fun launchAddProduct(
            purchaseListId: String
        ) {
            // Runs in scope so handleIntent returns at once; state is read when the coroutine
            // runs, not when the intent arrived.
            scope.launch {

                sendLabel(
                    value = GalleFenDialogStore.Label.Loading
                )

                // Any throwable from building the params or from the use case becomes a failure
                // result, which goes to processError.
                val result = try {
                    getState().run {
                        AddProductToPurchaseListUseCase.AddProductParams(
                            purchaseListId = purchaseListId,
                            productArticle = productArticle,
                            quantity = productQuantity,
                            measureDescription = productMeasure
                        )
                    }.let {
                        addProductToPurchaseListUseCase(params = it)
                    }
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }

                result.runSuspend(
                    {
                        // Listeners are told the list changed before ProductAdded is published.
                        purchasesListController.notifyListUpdated(purchaseListId)
                        publish(
                            value = GalleFenDialogStore.Event.ProductAdded
                        )
                    },
                    ::processError
                )

                // Sent after either the success or the error branch, so Loading is followed by
                // Hide unless a branch itself throws.
                sendLabel(
                    value = GalleFenDialogStore.Label.Hide
                )
            }
        }

        /**
         * Errors reach the UI as an Event, not as a Label.
         */
        override suspend fun processError(
            error: Throwable
        ) {
            publish(
                value = GalleFenDialogStore.Event.Error(
                    error = error
                )
            )
        }
    }
}
