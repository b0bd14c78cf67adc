/*
 * Gathers the favorites screen's dependencies and hands out a factory function for its store
 * executor. The constructor receives every collaborator once. create() returns a lambda, and each
 * call of that lambda builds a new FavoritesExecutor bound to this factory and the dispatchers
 * provider. Nothing is cached, so each call yields a fresh executor.
 */
package favorites2

import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.galberen.DisplayFactorMapper
import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.favorites.ui.FavoritesChangeDispatcher
import app.evrotor.AddToBasketEvroTorUseCase
import app.shop.CartLocationUseCase
import app.sync.AuthCallback
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetFilteredProductsUseCase
import cart.CartValidationUseCase
import cart.ObserveCartUseCase
import errors.ErrorHandler
import gk.DualEventNotifier
import store2.StoreExecutor
import ru.caldefen.domain.feature.favorites.store.FavoritesStore
import ru.caldefen.presentation.screen.main.MainActionNotifier

/**
 * All dependencies are public vals, so any holder of this factory can reach them through one
 * reference.
 */
class FavoritesExecutorsFactory(
    val dispatchersProvider: AppDispatchers,
    val getFavoritesUseCase: GetFilteredProductsUseCase,
    val productsController: DualEventNotifier,
    val favoritesController: FavoritesChangeDispatcher,
    val subscribeToCartStateUseCase: ObserveCartUseCase,
    val isCityChosenUseCase: HasSavedCityUseCase,
    val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    val isLoggedInUseCase: IsFirstLaunchUseCase,
    val cartInteractor: CartInteractor,
    val getShopDataUseCase: CartLocationUseCase,
    val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    val checkOrderDataUseCase: CartValidationUseCase,
    val mainTabsController: MainActionNotifier,
    val getChosenCityUseCase: GetChosenCityUseCase,
    val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    val changeFavoriteUseCase: ChangeFavoriteUseCase,
    val getProductDefaultQuantityUseCase: DisplayFactorMapper,
    val logger: AuthCallback,
    val errorHandler: ErrorHandler,
) {

    fun create(): () -> StoreExecutor<FavoritesStore.Action, FavoritesStore.Navigation, FavoritesStore.State, FavoritesStore.Change, FavoritesStore.News> {
        // Inside this plain lambda, this refers to the enclosing factory, not to the lambda
        // itself.
        return {
            // The executor receives the whole factory as storeFactory and the dispatchers provider
            // separately; no other argument is passed.
            FavoritesExecutor(
                storeFactory = this,
                dispatchers = dispatchersProvider,
            )
        }
    }
}
