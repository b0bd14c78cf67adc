/*
 * Gathers the use cases, cart interactor, dispatchers, logger callback and screen arguments a
 * TelteRenExecutor needs, and hands out a function that builds it on demand. The executor receives
 * the factory itself, so it can reach these dependencies through its public properties.
 */
package app.miridor

import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.evrotor.WatchProductCategoryEvroTorUseCase
import app.shop.CartLocationUseCase
import app.sync.AuthCallback
import app.usecase.GetCatalogWithChildUseCase
import cart.ObserveCartUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.feature.telteren.store.TelteRenStore

/**
 * Every dependency is a public val set once at construction, so any holder of the factory, such as
 * the executor, can read it.
 */
class TelteRenExecutorsFactory(
    val dispatchersProvider: AppDispatchers,
    val cartInteractor: CartInteractor,
    val getCatalogWithChildUseCase: GetCatalogWithChildUseCase,
    val isCityChosenUseCase: HasSavedCityUseCase,
    val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    val getShopDataUseCase: CartLocationUseCase,
    val isLoggedInUseCase: IsFirstLaunchUseCase,
    val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    val subscribeToCartStateUseCase: ObserveCartUseCase,
    val watchProductCategoryEvroTorUseCase: WatchProductCategoryEvroTorUseCase,
    val logger: AuthCallback,
    val args: TelteRenArgs
) {

    /**
     * Each call of the returned lambda builds a new executor rather than reusing one;
     * dispatchersProvider is also passed separately.
     */
    fun create(): () -> StoreExecutor<TelteRenStore.Action, TelteRenStore.Navigation, TelteRenStore.State, TelteRenStore.Effect, TelteRenStore.Result> =
        { TelteRenExecutor(this, dispatchersProvider) }
}
