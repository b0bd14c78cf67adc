package app.catalog2

import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.ThemeColors
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.mvi.store.Store2
import app.shop.CartLocationUseCase
import app.usecase.GetCatalogUseCase
import basket.CartParams
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.caldefen.domain.feature.catalog.store.CatalogStore
import ru.caldefen.domain.model.catalog.CatalogSection
import ru.caldefen.domain.model.city.CityDetails

class CatalogExecutorsFactory(
    private val isCityChosenUseCase: HasSavedCityUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val cartInteractor: CartInteractor,
    private val getShopDataUseCase: CartLocationUseCase,
    private val getCatalogUseCase: GetCatalogUseCase,
    private val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val dispatchersProvider: ThemeColors,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun create(): () -> Store2<CatalogStore.Event, CatalogStore.Bootstrap, CatalogStore.State, CatalogStore.Result, CatalogStore.Effect> = {
        object : Store2<CatalogStore.Event, CatalogStore.Bootstrap, CatalogStore.State, CatalogStore.Result, CatalogStore.Effect>(
            dispatchersProvider
        ) {

            /**
             * Cold flow: the use cases are subscribed again every time a collector starts.
             */
            private val combinedLatestLoggedInAndCity: Flow<Pair<Boolean, CityDetails>> =
                combine(subscribeToLoggedInUseCase(), subscribeToChosenCityUseCase()) { isLoggedIn: Boolean, cityDetails: CityDetails ->
                    isLoggedIn to cityDetails
                }

            private val loggedInFlow: Flow<Boolean> = subscribeToLoggedInUseCase()

            init {
                // Started before initData so that cart changes reach the state regardless of
                // catalog loading.
                cartInteractor.cartParams
                    .onEach(::processCartParams)
                    .launchIn(scope)
                initData()
            }

            // A logged-in user follows login and city changes together; otherwise the city is handled first
            private fun initData() {
                // isLoggedInUseCase is read once, so the branch chosen here is fixed for this
                // store; later login changes only re-trigger loading, they never switch branches.
                flow { emit(isLoggedInUseCase()) }
                    .flatMapLatest { loggedIn ->
                        if (loggedIn) {
                            // Each new login-or-city pair restarts the load, because combine emits
                            // whenever either source emits, once both have emitted at least once.
                            combinedLatestLoggedInAndCity.map { it.first }
                        } else {
                            // Suspends until a city exists: when none is saved yet, it waits for
                            // the first emitted city, so no catalog load happens before a city is
                            // chosen.
                            subscribeToCityChanges()
                            // Only login changes drive reloads here; a city change after the first
                            // one does not trigger loadCatalog.
                            loggedInFlow
                        }
                    }
                    .onEach { loadCatalog() }
                    .launchIn(scope)
            }

            private suspend fun subscribeToCityChanges() {
                if (!isCityChosenUseCase()) {
                    subscribeToChosenCityUseCase().first()
                }
            }

            /**
             * Runs inside onEach, so a slow catalog flow delays the handling of later login or
             * city emissions until it completes.
             */
            private suspend fun loadCatalog() {
                getCatalogUseCase(getShopDataUseCase())
                    .onEach(::handleData)
                    .catch { processError(it) }
                    .collect()
            }

            private suspend fun processCartParams(cartParams: CartParams) {
                dispatch(CatalogStore.Result.CartParamsChanged(cartParams))
            }

            private suspend fun handleData(sections: List<CatalogSection>) {
                dispatch(CatalogStore.Result.SectionsLoaded(sections))
            }

            private suspend fun processError(error: Throwable) {
                publish(CatalogStore.Effect.Error(error))
            }
        }
    }
}
