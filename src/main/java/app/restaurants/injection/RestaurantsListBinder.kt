/*
 * Connects the restaurants list store to its view. View events become store actions, each store
 * state becomes a display model, and store news becomes either navigation or a one-off error
 * effect. The base binder gets both mappers through eventMapper and modelTransformer and passes
 * each news item to handleLabel. Errors reach the screen only through effects.
 */
package app.restaurants.injection

import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.restaurant.ui.RestaurantUiModel
import app.restaurant2.restaurantScreen
import errors.ErrorHandler
import kotlin.math.roundToInt
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.domain.model.restaurants.Restaurant
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class RestaurantsListBinder(
    store: RestaurantsListStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stringHelper: PriceTextFormatter,
    private val containerRouter: ContainerRouter?
) :
    DefaultBinder<RestaurantsListStore.Action2, RestaurantsListStore.State, RestaurantsListStore.News, RestaurantsListEvent, RestaurantsListModel, RestaurantsListView>(
        store,
        dispatchersProvider
    ) {

    // One-off effects for the screen, such as errors to show
    val effects = StateSubject<RestaurantsListEffect>()

    /**
     * Each state rebuilds every list item. The warning text resource stays fixed; only its
     * visibility follows the state.
     */
    private val stateToModel: suspend (RestaurantsListStore.State) -> RestaurantsListModel =
        {
            RestaurantsListModel(
                it.restaurants.map { restaurant -> toListItem(restaurant) },
                it.emptyWarningIsVisible,
                ResourceIds.restaurants_empty_warning,
                it.isLoading
            )
        }

    private val eventToIntent: suspend (RestaurantsListEvent) -> RestaurantsListStore.Action2 =
        {
            when (it) {
                // The view's Load event becomes the store's Refresh action, while the view's
                // Refresh event becomes Retry.
                RestaurantsListEvent.Load -> RestaurantsListStore.Action2.Refresh
                is RestaurantsListEvent.OnRestaurantClicked -> RestaurantsListStore.Action2.OnRestaurantClicked(
                    it.id
                )
                RestaurantsListEvent.Refresh -> RestaurantsListStore.Action2.Retry
            }
        }

    private fun toListItem(domainModel: Restaurant): RestaurantUiModel {
        with(domainModel) {
            // Average order time is passed to the item unchanged, with no formatting here.
            val deliveryTime = this.avgOrderTime
            // The minimum order sum is rounded to the nearest whole number before formatting, so
            // 349.6 shows as 350; a NaN sum would throw.
            val deliveryPrice = stringHelper.formatString(
                ResourceIds.restaurant_min_order_sum_format,
                minOrderSum.roundToInt().toString()
            )

            return RestaurantUiModel(
                itemId = this.code,
                name = this.name,
                icon = this.logo,
                placeholder = this.image,
                deliveryTimeFormatted = deliveryTime,
                deliveryPriceFormatted = deliveryPrice
            )
        }
    }

    private fun openRestaurant(id: String) {
        // With no container router the click is dropped and no screen opens.
        containerRouter?.navigateTo(restaurantScreen(RalneVanArgs(id)))
    }

    override fun handleLabel(label: RestaurantsListStore.News) {
        when (label) {
            is RestaurantsListStore.News.ProcessError -> effects.onNext(
                RestaurantsListEffect.ShowError(
                    errorHandler.toErrorInfo(label.error)
                )
            )
            // Back leaves through the root router, while opening a restaurant goes through the
            // container router.
            RestaurantsListStore.News.Back -> router.exit()
            is RestaurantsListStore.News.ToRalneVan -> openRestaurant(label.id)
        }
    }

    override fun eventMapper(): suspend (RestaurantsListEvent) -> RestaurantsListStore.Action2 =
        eventToIntent

    override fun modelTransformer(): suspend (RestaurantsListStore.State) -> RestaurantsListModel =
        stateToModel
}
