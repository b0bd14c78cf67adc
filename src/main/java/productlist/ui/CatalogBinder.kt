/*
 * Connects the catalog screen to CatalogStore. CatalogEvents from the UI are translated into store
 * events, and each store State is rebuilt into a ProductListModel for the view. Store effects are
 * handled in handleLabel: the navigation effects open the product list or TelteRen screens, and
 * the error, age-check and message effects are forwarded to the view through modelRelay.
 */
package productlist.ui

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.productlist.createProductListScreen
import catalog.mapper.CatalogSectionMapper
import errors.ErrorHandler
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.catalog.store.CatalogStore
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject
import telteren.ui.TelteRenScreens

/**
 * store and dispatchersProvider are passed only to the DefaultBinder base. containerRouter may be
 * null, in which case navigation uses router instead.
 */
class CatalogBinder(
    store: CatalogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val catalogSectionMapper: CatalogSectionMapper,
    private val containerRouter: ContainerRouter?
) : DefaultBinder<CatalogStore.Event, CatalogStore.State, CatalogStore.Effect, CatalogEvent, ProductListModel, ProductListView>(store,dispatchersProvider) {

    /**
     * Carries one-off effects (errors, the age-check dialog, messages) that are not part of
     * ProductListModel. handleLabel pushes to it.
     */
    val modelRelay = StateSubject<Effect>()

    override fun eventMapper(): suspend (CatalogEvent) -> CatalogStore.Event = { event ->
        when (event) {
            // Refresh is forwarded as OnCatalogScreenClosed, Back as IdleEvent and Retry as
            // OnCatalogAgeCheckDismiss. For clicks, a null item title is sent as an empty string.
            CatalogEvent.OnCatalogRefresh -> CatalogStore.Event.OnCatalogScreenClosed
            is CatalogEvent.OnCatalogItemClicked ->
                CatalogStore.Event.OnCatalogItemClicked(
                    parentId = event.item.parentId,
                    id = event.item.itemId,
                    title = event.item.title.orEmpty(),
                    isAgeCheckNeeded = event.item.isAgeCheckedNeeded,
                )
            CatalogEvent.OnCatalogBack -> CatalogStore.Event.IdleEvent
            CatalogEvent.OnCatalogRetry -> CatalogStore.Event.OnCatalogAgeCheckDismiss
            is CatalogEvent.OnCatalogAgeCheckApprove ->
                CatalogStore.Event.OnCatalogAgeCheckApprove(id = event.id, title = event.title)
        }
    }

    /**
     * Builds a fresh model from every state. isLoading is copied, and each section is mapped in
     * order, so an empty sections list gives an empty items list.
     */
    override fun modelTransformer(): suspend (CatalogStore.State) -> ProductListModel = { state ->
        ProductListModel(
            isLoading = state.isLoading,
            items = state.sections.map { catalogSectionMapper(it) })
    }

    override fun handleLabel(label: CatalogStore.Effect) {
        when (label) {
            is CatalogStore.Effect.NoEffect -> router.exit()
            is CatalogStore.Effect.NavigateToProductList -> {
                // The clicked item's id becomes the payload's sectionId, and its title becomes
                // productsTitle.
                val payload = ProductListPayload(
                    flow = label.flow,
                    orderEditId = label.orderEditId,
                    sectionId = label.itemId,
                    productsTitle = label.title,
                )
                resolveContainerRouter().navigateTo(
                    createProductListScreen(payload)
                )
            }
            is CatalogStore.Effect.NavigateToTelteRen -> {
                resolveContainerRouter().navigateTo(
                    TelteRenScreens.newTelteRenScreen(
                         TelteRenArgs(
                            flow = label.flow,
                            orderEditId = label.orderEditId,
                            parentId = label.id,
                            title = label.title,
                        )
                    )
                )
            }
            is CatalogStore.Effect.ProcessError -> {
                // The raw error is converted by errorHandler first, so the view receives only the
                // converted error info.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                modelRelay.onNext(Effect.ShowError(errorInfo))
            }
            is CatalogStore.Effect.ShowAgeCheckedDialog ->
                modelRelay.onNext(Effect.ShowAgeCheckedDialog(label.id, label.title))
            is CatalogStore.Effect.ShowMessage -> modelRelay.onNext(Effect.ShowMessage(label.message))
        }
    }

    /**
     * Falls back to the root router when no container router was supplied. For example, with
     * containerRouter = null, both navigation effects go through router.
     */
    private fun resolveContainerRouter(): ContainerRouter = containerRouter ?: router
}
