/*
 * Builds executors for the restaurant list store; each call of the returned lambda creates a fresh
 * executor bound to this factory's use cases and dispatchers. Bootstrap actions start loading
 * either once or on every saved-city emission, while user actions either reload or publish news.
 * Each load wraps the use case call in loader-on and loader-off effects, dispatching the loaded
 * list on success and publishing error news on failure.
 */
package restaurantslist

import app.dispatchers2.AppDispatchers
import app.domain.usecase.ObserveSavedCityUseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.restaurants.GetRestaurantsUseCase
import kotlinx.coroutines.flow.catch
import app.result.onResultSuspend
import store2.StoreExecutor
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore.Action2 as Action
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore.Bootstrap
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore.Effect as Effects
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore.News
import ru.caldefen.domain.feature.restaurantslist.store.RestaurantsListStore.State
import ru.caldefen.domain.model.restaurants.Restaurant

class RestaurantsListExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val getRestaurantsUseCase: GetRestaurantsUseCase,
) {
    /**
     * Returns a factory rather than an executor, so each store that invokes it gets its own
     * executor instance.
     */
    fun createExecutorFactory(): () -> StoreExecutor<Action, Bootstrap, State, Effects, News> = {
        ListExecutor()
    }

    private inner class ListExecutor : SuspendDelegationExecutor<Action, Bootstrap, State, Effects, News>(
        dispatchersProvider = dispatchersProvider,
    ) {
        /**
         * Suspends for as long as the city flow stays active, so the Started bootstrap handling
         * does not return until that flow completes.
         */
        private suspend fun subscribeToCityChanges() {
            subscribeToChosenCityUseCase
                .invoke(Unit)
                .catch { processError(it) }
                .collect {
                    // Every city emission, including the first one, starts a full reload.
                    loadRestaurants()
                }
        }

        private suspend fun loadRestaurants() {
            dispatch(Effects.Loader(true))
            getRestaurantsUseCase(Unit)
                .onResultSuspend(
                    ::handleRestaurants,
                    ::processError,
                )
            // Runs after either outcome, so the loader is hidden whether loading succeeded or
            // failed.
            dispatch(Effects.Loader(false))
        }

        private suspend fun handleRestaurants(
            restaurants: List<Restaurant>,
        ) {
            dispatch(Effects.RestaurantsLoaded(restaurants))
        }


        override suspend fun handleIntent(
            intent: Action,
            getState: () -> State,
        ) {
            when (intent) {
                Action.Refresh -> publish(News.Back)

                is Action.OnRestaurantClicked -> publish(
                    News.ToRalneVan(
                        intent.id,
                    )
                )

                Action.Retry -> loadRestaurants()
            }
        }

        override suspend fun handleAction(
            action: Bootstrap,
            getState: () -> State,
        ) {
            when (action) {
                Bootstrap.Idle -> loadRestaurants()
                Bootstrap.Started -> subscribeToCityChanges()
            }
        }

        /**
         * Also serves the city-flow error path, where no loader was shown.
         */
        suspend fun processError(error: Throwable) {
            dispatch(Effects.Loader(false))
            publish(News.ProcessError(error))
        }
    }
}
