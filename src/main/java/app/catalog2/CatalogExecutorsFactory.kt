/*
 * Supplies the catalog store with executors. The factory holds the city, authorization, cart,
 * shop-location and catalog use cases plus the dispatchers. The executor that create builds
 * receives the factory instance itself, along with those dispatchers.
 */
package app.catalog2

import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import store2.StoreExecutor
import app.shop.CartLocationUseCase
import app.usecase.GetCatalogUseCase
import ru.caldefen.domain.feature.catalog.store.CatalogStore

/**
 * All properties are public vals, and the whole factory is passed to CatalogExecutor, so making
 * one private or removing it narrows what that executor can reach.
 */
class CatalogExecutorsFactory(
    val isCityChosenUseCase: HasSavedCityUseCase,
    val isLoggedInUseCase: IsFirstLaunchUseCase,
    val cartInteractor: CartInteractor,
    val getShopDataUseCase: CartLocationUseCase,
    val getCatalogUseCase: GetCatalogUseCase,
    val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    val dispatchersProvider: AppDispatchers,
) {
    /**
     * Each call of the returned function builds a new executor that shares this factory's use
     * cases.
     */
    fun create(): () -> StoreExecutor<CatalogStore.Event, CatalogStore.Bootstrap, CatalogStore.State, CatalogStore.Result, CatalogStore.Effect> = {
        CatalogExecutor(this, dispatchersProvider)
    }
}
