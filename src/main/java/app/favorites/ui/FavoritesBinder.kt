package app.favorites.ui

import app.delivery2.ActionFactory
import app.dispatchers2.ThemeColors
import app.favorites.FavoritesUiMapper
import app.navigation2.RootRouter
import app.specificproduct.specificProductScreen
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.favorites.store.FavoritesStore
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Bridges FavoritesStore and the view: state becomes ActionBarBinding via uiMapper, view actions
 * become store intents, and store news becomes navigation or a one-off effect.
 */
class FavoritesBinder(
    store: FavoritesStore,
    dispatchersProvider: ThemeColors,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val uiMapper: FavoritesUiMapper,
) : DefaultBinder<FavoritesStore.Action2, FavoritesStore.State, FavoritesStore.News, FavoritesAction, ActionBarBinding, Any>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {

    /**
     * One-off effects such as errors and messages go through this relay rather than the state, so
     * the view subscribes here to show them.
     */
    val eventRelay = StateSubject<FavoritesEffect>()

    override val stateToModel: suspend (FavoritesStore.State) -> ActionBarBinding = {
        uiMapper.invoke(it)
    }

    /**
     * This when has no else branch, so a new FavoritesAction subtype needs a branch here before it
     * compiles.
     */
    override val eventToIntent: suspend (FavoritesAction) -> FavoritesStore.Action2 = {
        when (it) {
            is FavoritesAction.OnCategoryClicked -> {
                FavoritesStore.Action2.OnCategoryClicked(it.filterId)
            }
            FavoritesAction.OnBackClicked -> {
                FavoritesStore.Action2.OnBackClicked
            }
            FavoritesAction.OnCloseClicked -> {
                FavoritesStore.Action2.OnSortClicked
            }
            FavoritesAction.OnRefreshClicked -> {
                FavoritesStore.Action2.OnCartClicked
            }
            FavoritesAction.OnRetryClicked -> {
                FavoritesStore.Action2.OnRetryClicked
            }
            is FavoritesAction.OnBuyProductClicked -> {
                FavoritesStore.Action2.OnBuyProductClicked(it.productId, it.isDispPer100, it.measure)
            }
            FavoritesAction.OnScrollToTop -> {
                FavoritesStore.Action2.OnCloseClicked
            }
            is FavoritesAction.OnProductClicked -> {
                FavoritesStore.Action2.OnProductClicked(it.productId, it.productArticle)
            }
            is FavoritesAction.OnFavoriteClicked -> FavoritesStore.Action2.OnFavoriteClicked(it.productId, it.isFavorite)
            is FavoritesAction.OnNextPage -> {
                FavoritesStore.Action2.OnNextPage(it.position)
            }
        }
    }

    override fun onStart() {
        // Every start asks the store to reload, so the list is requested again each time the
        // screen starts.
        accept.accept(FavoritesStore.Action2.OnReloadClicked)
        super.onStart()
    }

    override fun handleLabel(label: FavoritesStore.News) {
        // When containerRouter is null, ProcessSuccess and ToProductScreen do nothing, while
        // ToShipmentMethod still works through the root router by replacing the start screen.
        when (label) {
            is FavoritesStore.News.ProcessSuccess -> containerRouter?.goBack()
            is FavoritesStore.News.ToShipmentMethod -> router.setStartScreen(
                ActionFactory.shipmentMethodScreen(ShipmentMethodPayload(cityId = label.chosenCityId))
            )
            is FavoritesStore.News.ProcessError -> eventRelay.onNext(FavoritesEffect.ShowError(label.error))
            is FavoritesStore.News.ShowMessage -> eventRelay.onNext(FavoritesEffect.ShowMessage(label.message))
            is FavoritesStore.News.ClearCart -> eventRelay.onNext(FavoritesEffect.ShowRetry)
            is FavoritesStore.News.NavigateBack -> eventRelay.onNext(FavoritesEffect.ShowEmpty)
            is FavoritesStore.News.ShowRequestError -> eventRelay.onNext(FavoritesEffect.ShowRequestError(label.message))
            is FavoritesStore.News.ShowLimitAddedMessage -> eventRelay.onNext(FavoritesEffect.ShowLimitAddedMessage(label.message))
            is FavoritesStore.News.ToProductScreen -> containerRouter?.navigateTo(
                specificProductScreen(
                    ProductPayload(
                        productId = label.productId,
                        productArticle = label.productArticle,
                        flow = AnalyticsPage.Favorites
                    )
                )
            )
        }
    }
}
