package app.miridor

import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.ThemeColors
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.evrotor.WatchProductCategoryEvroTorUseCase
import app.shop.CartLocationUseCase
import app.sync.AuthCallback
import app.usecase.GetCatalogWithChildUseCase
import cart.ObserveCartUseCase
import catalog.Catalog
import executor.SuspendedExecutor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import store2.Store2
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.feature.telteren.store.TelteRenStore

class TelteRenExecutorsFactory(
    private val dispatchersProvider: ThemeColors,
    private val cartInteractor: CartInteractor,
    private val getCatalogWithChildUseCase: GetCatalogWithChildUseCase,
    private val isCityChosenUseCase: HasSavedCityUseCase,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    private val subscribeToCartStateUseCase: ObserveCartUseCase,
    private val watchProductCategoryEvroTorUseCase: WatchProductCategoryEvroTorUseCase,
    private val logger: AuthCallback,
    private val args: TelteRenArgs
) {

    /**
     * Each call builds a new executor, and all of them share this factory's use cases and args.
     */
    fun createStoreFactory(): () -> Store2<TelteRenStore.Intent, TelteRenStore.Action, TelteRenStore.State, TelteRenStore.Message, TelteRenStore.Label> =
        { TelteRenExecutor(dispatchersProvider) }

    inner class TelteRenExecutor(
        dispatchersProvider: ThemeColors
    ) : SuspendedExecutor<TelteRenStore.Intent, TelteRenStore.Action, TelteRenStore.State, TelteRenStore.Message, TelteRenStore.Label>(
        dispatchersProvider
    ) {

        suspend fun callSubscribeToCityChanges(
            forceRefreshCityDataFlow: Flow<Boolean>
        ) {
            // Switches to a new source on every change; the selected source drives fetchData
            forceRefreshCityDataFlow
                .flatMapLatest { isCityChosen ->
                    if (isCityChosen) {
                        // Every cart emission becomes true, so each cart change while a city is
                        // chosen reloads the catalog.
                        callObserveCartWithCity().map { true }
                    } else {
                        // fetchData(false) is a no-op, so this step starts no load.
                        callOnCityNotChosen()
                        // Only a true login state reloads the catalog; false values reach
                        // fetchData and do nothing.
                        callLoginStateFlow()
                    }
                }
                .collect(::fetchData)
        }

        private suspend fun callOnCityNotChosen() {
            fetchData(false)
        }

        private fun callLoginStateFlow(): Flow<Boolean> = subscribeToLoggedInUseCase.execute()

        private fun callObserveCartWithCity(): Flow<Any> = subscribeToCartStateUseCase.buildFlow()

        /**
         * Only true loads; false is ignored so that emissions without a refresh request keep the
         * current state.
         */
        private suspend fun fetchData(isForceRefresh: Boolean) {
            if (isForceRefresh) fetchCatalog(args.parentId)
        }

        private suspend fun fetchCatalog(parentId: String) {
            getCatalogWithChildUseCase.execute(
                parentId,
                onSuccess = { catalog: Catalog ->
                    dispatch(TelteRenStore.Message.CatalogLoaded(catalog))
                },
                onError = ::processError
            )
        }

        /**
         * Errors are only logged; no message is dispatched, so state keeps what was last loaded.
         */
        private suspend fun processError(error: Throwable) {
            logger.onFailure(error)
        }
    }
}
