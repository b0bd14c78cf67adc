/*
 * Collects the cart's dependencies into one object and hands out a function that builds
 * CartExecutor instances from it. Every dependency except dispatchersProvider is a public
 * property, so an executor receives the whole factory and can read whichever use case, formatter,
 * logger or dispatcher it needs. dispatchersProvider stays private and reaches the executor only
 * as the second constructor argument in create(). No executor exists until the returned function
 * is invoked.
 */
package app.cart.executors

import app.cart.interactor.CartInteractor
import app.address3.GetAddressUseCase
import app.restaurants.GetRestaurantDetailsUseCase
import cart.ClearCachedCartUseCase
import cart.ClearCartUseCase
import cart.GetCartPromoUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.CityDetailsValidator
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.shop.GetShopByIdUseCase
import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import cart.SavePromoUseCase
import cart.ObserveCartUseCase
import cart.ReadFlagUseCase
import app.shop.utils.MeasureFormatter
import app.sync.AuthCallback
import app.dispatchers2.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * All properties are read-only and set once at construction, so every executor made from one
 * factory shares the same dependency objects.
 */
class CartExecutorsFactory(
        val cartInteractor: CartInteractor,
        val getAddressUseCase: GetAddressUseCase,
        val getRestaurantDetailsUseCase: GetRestaurantDetailsUseCase,
        val clearCachedCartUseCase: ClearCachedCartUseCase,
        val clearCartUseCase: ClearCartUseCase,
        val getCartPromoUseCase: GetCartPromoUseCase,
        val isCityChosenUseCase: HasSavedCityUseCase,
        val isNotAvailableShopUseCase: CityDetailsValidator,
        val getChosenCityUseCase: GetChosenCityUseCase,
        val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
        val getShopByIdUseCase: GetShopByIdUseCase,
        val isLoggedInUseCase: IsFirstLaunchUseCase,
        val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
        val savePromoUseCase: SavePromoUseCase,
        val subscribeToCartStateUseCase: ObserveCartUseCase,
        val checkCartCompoundChangedUseCase: ReadFlagUseCase,
        val measureTypeUtils: MeasureFormatter,
        val logger: AuthCallback,
        private val dispatchersProvider: AppDispatchers,
        val coroutineDispatcher: CoroutineDispatcher,
) {
        // Each call of the returned function builds a new executor bound to this factory.
        fun create(): () -> CartExecutor = {
                CartExecutor(this, dispatchersProvider)
        }

        private companion object
}
