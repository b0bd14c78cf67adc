/*
 * Connects the favorites store to its view. Store states pass through the UI mapper to become view
 * state, and view actions are turned into store actions. Store news becomes either navigation or a
 * one-off effect pushed on eventRelay. Besides what the superclass binds, bindView adds lifecycle
 * hooks: one sends a reload action on every stop, and another sends OnCloseClicked on the first
 * start after each stop. Exiting on success and opening a product use the nullable container
 * router, so both do nothing when it is null.
 */
package app.favorites.ui

import app.delivery2.shipmentMethodScreen
import dispatchers.DispatchersProvider
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.doOnStop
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

class FavoritesBinder(
    store: FavoritesStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val uiMapper: FavoritesUiMapper,
) : DefaultBinder<FavoritesStore.Action, FavoritesStore.State, FavoritesStore.News, FavoritesAction, FavoritesState, FavoritesViewHolder>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {

    /**
     * Receives the one-off effects built in handleLabel; the state path through modelTransformer
     * never writes to it.
     */
    val eventRelay = StateSubject<FavoritesEffect>()

    /**
     * Each store state becomes the view's FavoritesState through uiMapper alone, with no other
     * input from the binder.
     */
    override fun modelTransformer(): suspend (FavoritesStore.State) -> FavoritesState = {
        uiMapper.invoke(it)
    }

    /**
     * Each view action yields exactly one store action, and payload fields such as product id,
     * article, favorite flag and page position are copied across unchanged.
     */
    override fun eventMapper(): suspend (FavoritesAction) -> FavoritesStore.Action = {
        when (it) {
            is FavoritesAction.OnCategoryClicked -> {
                FavoritesStore.Action.OnCategoryClicked(it.filterId)
            }
            FavoritesAction.OnBackClicked -> {
                FavoritesStore.Action.OnBackClicked
            }
            FavoritesAction.OnCloseClicked -> {
                FavoritesStore.Action.OnSortClicked
            }
            FavoritesAction.OnRefreshClicked -> {
                FavoritesStore.Action.OnCartClicked
            }
            FavoritesAction.OnRetryClicked -> {
                FavoritesStore.Action.OnRetryClicked
            }
            is FavoritesAction.OnBuyProductClicked -> {
                FavoritesStore.Action.OnBuyProductClicked(it.productId, it.isDispPer100, it.measure)
            }
            FavoritesAction.OnScrollToTop -> {
                FavoritesStore.Action.OnCloseClicked
            }
            is FavoritesAction.OnProductClicked -> {
                FavoritesStore.Action.OnProductClicked(it.productId, it.productArticle)
            }
            is FavoritesAction.OnFavoriteClicked -> FavoritesStore.Action.OnFavoriteClicked(it.productId, it.isFavorite)
            is FavoritesAction.OnNextPage -> {
                FavoritesStore.Action.OnNextPage(it.position)
            }
        }
    }

    // Kept by the binder, not the view, so a view made again after back navigation also refetches.
    private var wasStopped = false

    override fun bindView(view: FavoritesViewHolder) {
        super.bindView(view)
        // The store drops its favorite and cart listeners and its running fetch when the screen stops
        // (the executor's dispose2), so a change made while the screen is shown reloads the list.
        getAttachedLifecycle().doOnStop { store().accept(FavoritesStore.Action.OnReloadClicked) }
        // A change made while the screen was stopped reaches no listener, so the list is fetched
        // again (OnCloseClicked runs the executor's onRefresh) when the screen starts after a stop.
        getAttachedLifecycle().doOnStop { wasStopped = true }
        // On the very first start wasStopped is still false, so nothing is sent; after a stop and
        // then a start the flag is cleared and one OnCloseClicked reaches the store, and a later
        // start with no stop in between sends nothing.
        getAttachedLifecycle().doOnStart {
            if (wasStopped) {
                // Cleared before sending, so one stop leads to at most one refetch.
                wasStopped = false
                store().accept(FavoritesStore.Action.OnCloseClicked)
            }
        }
    }

    /**
     * Success exits the container, the shipment method news hands a screen for the chosen city to
     * the root router's setStartScreen, product news pushes the product screen with Favorites as
     * the previous page, and every other news becomes an effect on eventRelay.
     */
    override fun handleLabel(label: FavoritesStore.News) {
        when (label) {
            is FavoritesStore.News.ProcessSuccess -> containerRouter?.exit()
            is FavoritesStore.News.ToShipmentMethod -> router.setStartScreen(
                shipmentMethodScreen(ShipmentMethodPayload(cityId = label.chosenCityId))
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
                        article = label.productArticle,
                        previousPage = AnalyticsPage.Favorites
                    )
                )
            )
        }
    }
}
