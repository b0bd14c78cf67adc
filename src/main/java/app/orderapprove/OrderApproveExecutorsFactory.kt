/*
 * Holds the use cases and dispatchers provider that order-approve executors need, and hands out a
 * function that builds executors.
 */
package app.orderapprove

import app.address3.GetCachedAddressUseCase
import cart.GetCachedCartUseCase
import cart.SetCachedCartUseCase
import app.dispatchers2.AppDispatchers
import app.restaurants.GetRestaurantDetailsUseCase
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import app.shop.GetShopByIdUseCase

class OrderApproveExecutorsFactory(
    val getCachedAddressUseCase: GetCachedAddressUseCase,
    val setCachedCartUseCase: SetCachedCartUseCase,
    val getCachedCartUseCase: GetCachedCartUseCase,
    val getShopByIdUseCase: GetShopByIdUseCase,
    val getRestaurantDetailsUseCase: GetRestaurantDetailsUseCase,
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Each call of the returned lambda builds a new executors instance from this factory and the
     * dispatchers provider.
     */
    fun createExecutors(): () -> OrderApproveExecutors = { OrderApproveExecutors(this, dispatchersProvider) }

}
