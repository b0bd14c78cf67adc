/*
 * Binds a catalog pager store to its screen: UI events become store intents, store state becomes a
 * view Model, and store labels become navigation or error effects. Navigation goes through the
 * container router when one was supplied and through the root router otherwise. The ORDER_EDIT
 * flow and the order edit id in args change where several labels lead. Errors go out through
 * results for the screen to observe.
 */
package app.catalog.pager

import dispatchers.DispatchersProvider
import app.navigation.createSearchScreen
import app.navigation2.RootRouter
import app.orderedit.editOrderScreen
import app.navigation2.CommandRouter as ContainerRouter
import camera.scan.ScanProductScreen
import errors.ErrorHandler
import productlist.ui.ProductListType
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore
import ru.caldefen.domain.feature.catalog.store.CatalogArgs
import ru.caldefen.domain.model.payload.EditOrderPayload
import ru.caldefen.domain.model.payload.SearchPayload
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import store.StateSubject

class CatalogPagerState(
    store: CatalogPagerStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
    private val mainTabsController: MainActionNotifier,
    private val errorHandler: ErrorHandler,
    private val args: CatalogArgs,
    /**
     * не путать с args.flow == ORDER_EDIT
     */
    private val containerRouter: ContainerRouter?,
) : DefaultBinder<CatalogPagerStore.Intent, CatalogPagerStore.State, CatalogPagerStore.Label, CatalogPagerEvent, Model, CatalogScreenDelegate>(
    store, dispatchersProvider
) {

    /**
     * Only ProcessError labels write to this stream here; navigation labels go straight to the
     * routers.
     */
    val results: StateSubject<CatalogPagerEffect> = StateSubject()

    /**
     * The title is shown only when restaurants are disabled, so isRestaurantsEnabled = true gives
     * isTitleVisible = false.
     */
    override fun modelTransformer(): suspend (CatalogPagerStore.State) -> Model =
        {
            Model(
                isRestaurantsEnabled = it.isRestaurantsEnabled,
                isEditOrderMode = it.isEditOrderMode,
                pagerPosition = it.pagerPosition,
                isTitleVisible = !it.isRestaurantsEnabled,
            )
        }

    /**
     * Because this when is an expression, it must cover every event, so a new event needs an
     * intent mapping here before it compiles.
     */
    override fun eventMapper(): suspend (CatalogPagerEvent) -> CatalogPagerStore.Intent = {
        when (it) {
            // The store answers Retry with Done, which opens the search.
            CatalogPagerEvent.OnSearchClicked -> CatalogPagerStore.Intent.Retry
            // The return-to-order button is answered with Loading, which opens the order editor.
            CatalogPagerEvent.OnEditOrderClicked -> CatalogPagerStore.Intent.Close
            // Sent once the restaurants page is shown; Start stops the restaurant controller.
            CatalogPagerEvent.OnRetryClicked -> CatalogPagerStore.Intent.Start
            // The store answers Refresh with Idle, which leaves the catalog.
            CatalogPagerEvent.OnBackClicked -> CatalogPagerStore.Intent.Refresh
            is CatalogPagerEvent.OnPagerPositionChanged -> CatalogPagerStore.Intent.OnPagerPositionChanged(it.pagerPosition)
            // The scan button; the store answers Back with Cancelled, which opens the product scan.
            CatalogPagerEvent.OnCartClicked -> CatalogPagerStore.Intent.Back
        }
    }

    /**
     * The result depends on both the label and args.flow, so the same label can lead to different
     * screens in the ORDER_EDIT flow.
     */
    override fun handleLabel(label: CatalogPagerStore.Label) {
        when (label) {
            // In the edit flow, Idle leaves the current container; elsewhere it switches to the
            // MY_SPAR tab instead of popping a screen.
            CatalogPagerStore.Label.Idle -> if (args.flow == ProductListType.ORDER_EDIT) {
                getContainerRouter().exit()
            } else {
                mainTabsController.selectTab(MainTab.MY_SPAR)
            }

            // In the edit flow, the search payload carries orderEditId so that search stays tied
            // to the order being edited.
            CatalogPagerStore.Label.Done -> if (args.flow == ProductListType.ORDER_EDIT) {
                getContainerRouter().navigateTo(
                    createSearchScreen(
                        SearchPayload(flow = ProductListType.ORDER_EDIT, orderEditId = args.orderEditId)
                    )
                )
            } else {
                getContainerRouter().navigateTo(createSearchScreen())
            }

            // The scan screen always opens on the root router, even when a container router is
            // present.
            CatalogPagerStore.Label.Cancelled -> router.navigateTo(ScanProductScreen.createScreen())
            // If orderEditId is null, Loading does nothing.
            CatalogPagerStore.Label.Loading -> args.orderEditId?.let { orderId ->
                getContainerRouter().navigateTo(
                    editOrderScreen(EditOrderPayload(orderId = orderId))
                )
            }

            is CatalogPagerStore.Label.ProcessError -> {
                // The raw error is converted by the error handler before it reaches the screen.
                val error = errorHandler.toErrorInfo(label.error)
                results.onNext(CatalogPagerEffect.ShowError(error))
            }
        }

    }

    /**
     * Without a container router, exit() and navigateTo() act on the root router.
     */
    private fun getContainerRouter() = containerRouter ?: router
}
