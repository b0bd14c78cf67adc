package app.orderapprove

import app.address3.GetCachedAddressUseCase
import cart.GetCachedCartUseCase
import cart.SetCachedCartUseCase
import dispatchers.DispatchersProvider
import store2.zoijcleaow_2
import app.restaurants.GetRestaurantDetailsUseCase
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore
import app.shop.GetShopByIdUseCase

/**
 * Holds the use cases and dispatchers; passing the factory itself lets each executor reach them
 * without copying every dependency.
 */
class OrderApproveExecutorsFactory(
    private val getCachedAddressUseCase: GetCachedAddressUseCase,
    private val setCachedCartUseCase: SetCachedCartUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val getShopByIdUseCase: GetShopByIdUseCase,
    private val getRestaurantDetailsUseCase: GetRestaurantDetailsUseCase,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Each call of the returned lambda builds a new OrderApproveExecutors, so executors never
     * share state.
     */
    fun createExecutors(): () -> zoijcleaow_2<
        OrderApproveFragmentStore.Intent,
        OrderApproveFragmentStore.Action,
        OrderApproveFragmentStore.State,
        OrderApproveFragmentStore.Update,
        OrderApproveFragmentStore.Effect> = { OrderApproveExecutors(this, dispatchersProvider) }

}
