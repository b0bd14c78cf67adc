/*
 * Bundles the cart, city, restaurant, login, formatting and dispatcher collaborators an executor
 * needs, and supplies a factory that builds a RalneVanExecutor from them.
 */
package app.ralnevan.executor

import app.auth.IsFirstLaunchUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetChosenCityUseCase
import gk.DualEventNotifier
import app.restaurants.GetRestaurantDetailsUseCase
import app.shop.utils.MeasureFormatter
import cart.ClearCachedCartUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase

class RestaurantDependencies(
    val cartInteractor: CartInteractor,
    val getChosenCityUseCase: GetChosenCityUseCase,
    val clearCartUseCase: ClearCartUseCase,
    val clearCachedCartUseCase: ClearCachedCartUseCase,
    val getRestaurantDetailsUseCase: GetRestaurantDetailsUseCase,
    val isLoggedInUseCase: IsFirstLaunchUseCase,
    val subscribeToCartStateUseCase: ObserveCartUseCase,
    val measureTypeUtils: MeasureFormatter,
    val dispatchersProvider: AppDispatchers,
    val productsController: DualEventNotifier
) {


    /**
     * Nothing is built here; each call of the returned lambda makes a new executor, passing this
     * whole bundle plus its dispatchersProvider, so the caller decides when and how many executors
     * exist.
     */
    fun createExecutor(): () -> RalneVanExecutor {
        return {
            RalneVanExecutor(
                this,
                dispatchersProvider
            )
        }
    }

    companion object

}
