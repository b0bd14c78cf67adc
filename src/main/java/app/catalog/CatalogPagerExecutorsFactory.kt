/*
 * Builds the executor for the catalog pager store, which turns lifecycle events and user intents
 * into state messages and labels. On opening, it reads the restaurants feature flag and the chosen
 * city, stores the flag and their combined availability, then follows city changes to recompute
 * that availability. Pager moves go to state and also pause or resume the shared activity
 * notifier. When the notifier is active, it can move the pager to page one through the listener
 * callback, which is added on pause and removed on dispose.
 */
package app.catalog

import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import gk.ActivityNotifier
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.sync.AuthCallback
import store2.StoreExecutor
import app.restaurants.GetFeatureEnabledUseCase
import app.result.fold
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore.Event
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore.Intent
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore.Label
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore.Message
import ru.caldefen.domain.feature.catalog.pager.store.CatalogPagerStore.State
import ru.caldefen.domain.model.city.CityDetails

class CatalogPagerExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getRestaurantsEnableUseCase: GetFeatureEnabledUseCase,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    private val restaurantController: ActivityNotifier,
    private val logger: AuthCallback
) {

    /**
     * Each call of the returned lambda creates a new executor that shares this factory's
     * dependencies.
     */
    fun create(): () -> StoreExecutor<Intent, Event, State, Message, Label> {
        return { PagerExecutor() }
    }

    private inner class PagerExecutor : SuspendDelegationExecutor<Intent, Event, State, Message, Label>(dispatchersProvider),
        ActivityNotifier.Listener {

        private suspend fun onPagerPositionChanged(pagerPosition: Int) {
            dispatch(
                Message.PagerPositionChanged(
                    pagerPosition = pagerPosition
                )
            )
            // Any page other than the first pauses the notifier: position 2 pauses it, and
            // position 0 resumes it.
            when (pagerPosition != 0) {
                true -> restaurantController.pause()
                false -> restaurantController.resume()
            }
        }

        private suspend fun subscribeCity() {
            // If the city flow fails, catch publishes the error and the collection ends, so later
            // city changes are no longer followed.
            subscribeToChosenCityUseCase(Unit)
                .catch { onError(it) }
                .collect(::handleCity)
        }

        // Moves the pager back to the first page when restaurants become unavailable for the chosen city.
        private suspend fun handleCity(city: CityDetails) {
            // For example, if restaurants were enabled and the new city has no marketplace,
            // enabled becomes false and the pager is reset to position 0.
            val state = stateProvider()
            val enabledBefore = state.isRestaurantsEnabled
            val isCityChosen = city.isMarketplaceAvailable
            val enabled = isCityChosen && state.isRestaurantsFeatureEnabled
            dispatch(Message.RestaurantEnableStatusReceived(enabled))
            if (!enabled && enabledBefore) {
                dispatch(Message.PagerPositionChanged(0))
            }
        }

        private suspend fun handleRestaurantsEnabled() {
            // The pager moves to page 1 only while the notifier reports itself active.
            if (restaurantController.isActive()) {
                dispatch(Message.PagerPositionChanged(1))
            }
        }

        private suspend fun checkIfRestaurantsFeatureEnabled() {
            // On failure, the error is logged and the flag is treated as off.
            val isRestaurantsFeatureEnabled: Boolean = getRestaurantsEnableUseCase(Unit).fold(
                onSuccess = { it },
                onFailure = {
                    logger.onCancel(it)
                    false
                }
            )
            val city = getChosenCityUseCase(Unit)
            // With no chosen city, restaurants count as unavailable.
            val isCityChosen = city?.isMarketplaceAvailable ?: false
            // The raw flag is stored on its own so that handleCity can combine it with each later
            // city.
            dispatch(Message.RestaurantFeatureEnabled(isRestaurantsFeatureEnabled))
            val isRestaurantsEnabled = isRestaurantsFeatureEnabled && isCityChosen
            dispatch(Message.RestaurantEnableStatusReceived(isRestaurantsEnabled))
        }

        override suspend fun handleAction(action: Event, getState: () -> State) {
            // The flag check finishes before city collection starts, so handleCity sees the stored
            // flag.
            when (action) {
                // The actions run side by side: the city is followed once the flag is stored, which
                // handleCity combines with each city.
                Event.Opened -> { checkIfRestaurantsFeatureEnabled(); subscribeCity() }
                Event.Destroyed -> Unit
                Event.Paused -> restaurantController.addListener(this)
                Event.Resumed -> handleRestaurantsEnabled()
            }
        }

        /**
         * The listener is removed first so that the notifier stops calling back into this
         * executor.
         */
        override fun dispose() {
            restaurantController.removeListener(this)
            super.dispose()
        }

        override fun onNotify() {
            // The callback is not suspending, so the work is launched in the executor's scope.
            scope.launch { handleRestaurantsEnabled() }
        }

        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.OnPagerPositionChanged -> onPagerPositionChanged(intent.pagerPosition)
                // These intents only publish a label and do not change state.
                Intent.Refresh -> publish(Label.Idle)
                Intent.Retry -> publish(Label.Done)
                Intent.Back -> publish(Label.Cancelled)
                Intent.Close -> publish(Label.Loading)
                Intent.Start -> restaurantController.stop()
            }
        }

        /**
         * Errors reach the view as a ProcessError label, not as a state change.
         */
        override suspend fun onError(error: Throwable) {
            publish(Label.ProcessError(error))
        }
    }
}
