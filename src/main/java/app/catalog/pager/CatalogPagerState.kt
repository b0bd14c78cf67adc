package app.catalog.pager

import app.dispatchers2.ThemeColors
import app.navigation.createDefaultSearchScreen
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
    dispatchersProvider: ThemeColors,
    private val router: RootRouter,
    private val mainTabsController: MainActionNotifier,
    private val errorHandler: ErrorHandler,
    private val args: CatalogArgs,
    /**
     * не путать с args.flow == ORDER_EDIT
     */
    private val containerRouter: ContainerRouter?,
) : DefaultBinder<CatalogPagerStore.Intent, CatalogPagerStore.State, CatalogPagerStore.Label, CatalogPagerEvent, CatalogPagerModel, Any>(
    store, dispatchersProvider
) {

    val results: StateSubject<CatalogPagerEffect> = StateSubject()

    override val modelTransformer: suspend (CatalogPagerStore.State) -> CatalogPagerModel =
        {
            CatalogPagerModel(
                isRestaurantsEnabled = it.isRestaurantsEnabled,
                isEditOrderMode = it.isEditOrderMode,
                currentPagerPosition = it.pagerPosition,
                isCategoriesLevelOne = !it.isRestaurantsEnabled,
            )
        }

    override val eventMapper: suspend (CatalogPagerEvent) -> CatalogPagerStore.Intent = {
        when (it) {
            CatalogPagerEvent.OnSearchClicked -> CatalogPagerStore.Intent.StartSearchSelection
            // The edit-order button closes the pager rather than opening an editor.
            CatalogPagerEvent.OnEditOrderClicked -> CatalogPagerStore.Intent.Close
            CatalogPagerEvent.OnRetryClicked -> CatalogPagerStore.Intent.Retry
            CatalogPagerEvent.OnBackClicked -> CatalogPagerStore.Intent.Back
            is CatalogPagerEvent.OnPagerPositionChanged -> CatalogPagerStore.Intent.ChangePagerPosition(it.pagerPosition)
            CatalogPagerEvent.OnCartClicked -> CatalogPagerStore.Intent.GoToCart
        }
    }

    override fun handleLabel(label: CatalogPagerStore.Label) {
        when (label) {
            // In the order-edit flow this returns inside the container; otherwise it switches to
            // the MY_SPAR tab.
            CatalogPagerStore.Label.Idle -> if (args.flow == ProductListType.ORDER_EDIT) {
                getContainerRouter().back()
            } else {
                mainTabsController.selectTab(MainTab.MY_SPAR)
            }

            // Search keeps the order-edit flow and its order id so results apply to that order.
            CatalogPagerStore.Label.Done -> if (args.flow == ProductListType.ORDER_EDIT) {
                getContainerRouter().navigateTo(
                    createSearchScreen(
                        SearchPayload(flow = ProductListType.ORDER_EDIT, id = args.orderEditId)
                    )
                )
            } else {
                getContainerRouter().navigateTo(createDefaultSearchScreen())
            }

            // Always uses the root router, even when a container router exists.
            CatalogPagerStore.Label.Cancelled -> router.navigateTo(ScanProductScreen.createScreen())
            // Opens the order editor only when args carry an order id; with a null id this label
            // does nothing.
            CatalogPagerStore.Label.Loading -> args.orderEditId?.let { orderId ->
                getContainerRouter().openScreen(
                    editOrderScreen(EditOrderPayload(desiredOrderId = orderId))
                )
            }

            is CatalogPagerStore.Label.ProcessError -> {
                // The handled error goes out as a one-off effect through results.
                val error = errorHandler.handle(label.error)
                results.onNext(CatalogPagerEffect.ShowError(error))
            }
        }

    }

    /**
     * With no container router, every container navigation goes through the root router instead.
     */
    private fun getContainerRouter() = containerRouter ?: router
}
