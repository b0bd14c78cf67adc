/*
 * Binds the TelteRen store to its view: view events become store actions, store states become
 * Model values, and store results are handled once as side effects. A result either pushes a
 * UiLabel into effects for the view to show, or opens another screen. Navigation uses the
 * container router when one is injected and the global router otherwise. Screen payloads are built
 * from args, so the flow and the order edit id carry over to the next screen.
 */
package telteren.ui

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation.createSearchScreen
import app.navigation2.RootRouter
import app.orderedit.editOrderScreen
import app.productlist.createProductListScreen
import app.navigation2.CommandRouter as ContainerRouter
import camera.scan.ScanProductScreen
import catalog.ui.CatalogUiModel
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.feature.telteren.store.TelteRenStore
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.SearchPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class TelteRenViewModel(
    store: TelteRenStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val globalRouter: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val args: TelteRenArgs,
) : DefaultBinder<TelteRenStore.Action, TelteRenStore.State, TelteRenStore.Result, TelteRenEvent, Model, TelteRenViewHolder>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {

    /**
     * Stream the view observes for error and message labels; only handleLabel writes to it.
     */
    val effects = StateSubject<UiLabel>()

    /**
     * Builds a new Model from each store state, one catalog row per product; name and image are
     * passed by position, so they depend on the CatalogUiModel parameter order.
     */
    override fun modelTransformer(): suspend (TelteRenStore.State) -> Model =
        { state ->
            Model(
                state.items.map { productModel ->
                    CatalogUiModel(
                        itemId = productModel.id,
                        parentId = productModel.parentId,
                        productModel.name,
                        productModel.image,
                        isAgeCheckedNeeded = productModel.ageCheckedNeeded
                    )
                },
                state.title,
                state.isLoading
            )
        }

    /**
     * Each view event is turned into exactly one store action, which the binder passes to the
     * store.
     */
    override fun eventMapper(): suspend (TelteRenEvent) -> TelteRenStore.Action =
        { event ->
            when (event) {
                TelteRenEvent.TelteRenEventDefault -> TelteRenStore.Action.Refresh

                is TelteRenEvent.OnCatalogItemClicked -> TelteRenStore.Action.OnCatalogItemClicked(
                    event.itemId
                )

                TelteRenEvent.OnHomeClicked -> TelteRenStore.Action.Retry
                TelteRenEvent.OnSearchClicked -> TelteRenStore.Action.Back
                TelteRenEvent.OnCartClicked -> TelteRenStore.Action.Close
                TelteRenEvent.OnOrderEditClicked -> TelteRenStore.Action.Dismiss
                TelteRenEvent.OnScanClicked -> TelteRenStore.Action.Scan
            }
        }

    // Falls back to the global router when no container router is given.
    private val router: ContainerRouter
        get() = containerRouter ?: globalRouter

    /**
     * Opens the product list for a section, with this screen's args.parentId as the parent
     * section. The title falls back from the item title to args.title and then to an empty string:
     * a null item title with args.title "Milk" gives "Milk", and both null gives "".
     */
    private fun navigateToProducts(sectionId: String, productsTitle: String?) {
        router.navigateTo(
            createProductListScreen(
                ProductListPayload(
                    flow = args.flow,
                    orderEditId = args.orderEditId,
                    sectionId = sectionId,
                    telteRenSectionId = args.parentId,
                    productsTitle = productsTitle ?: args.title ?: "",
                )
            )
        )
    }

    /**
     * Errors are converted through errorHandler before they reach the view, messages are passed on
     * unchanged, and the other results navigate.
     */
    override fun handleLabel(label: TelteRenStore.Result) {
        when (label) {
            is TelteRenStore.Result.ProcessError -> effects.onNext(
                UiLabel.ShowError(
                    errorHandler.toErrorInfo(label.error)
                )
            )

            is TelteRenStore.Result.ShowMessage -> effects.onNext(
                UiLabel.ShowMessage(
                    label.message
                )
            )

            is TelteRenStore.Result.Cleared -> router.exit()

            is TelteRenStore.Result.OnCatalogItemClicked -> {
                navigateToProducts(label.itemId, label.itemTitle)
            }

            // Always uses the global router, even when a container router exists, so the scan
            // screen opens outside the container.
            TelteRenStore.Result.Loaded -> globalRouter.navigateTo(ScanProductScreen.createScreen())

            TelteRenStore.Result.Dismissed -> router.navigateTo(
                createSearchScreen(
                    SearchPayload(
                        flow = args.flow,
                        orderEditId = args.orderEditId
                    )
                )
            )

            // Replaces the current screen with order editing only when an order edit id is set;
            // without one this result does nothing.
            TelteRenStore.Result.Hidden -> if (args.orderEditId != null) router.replaceScreen(
                editOrderScreen(
                    EditOrderPayload(
                        orderId = args.orderEditId
                    )
                )
            )
        }
    }
}
