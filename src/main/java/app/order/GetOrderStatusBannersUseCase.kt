/*
 * Returns the order status banners from the order repository, guarded by a feature-flag use case
 * and a login-state use case. The feature check runs first, and because || short-circuits, the
 * login check is skipped when the feature is off.
 */
package app.order

import app.api2.OrderRepository2
import app.auth.IsFirstLaunchUseCase
import app.domain.base.CoroutineUseCase
import app.orderstatus.OrderStatusBanner
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderStatusBannersUseCase(
    private val orderRemoteSource: OrderRepository2,
    private val isFeatureEnabledUseCase: IsOrderFeatureEnabledUseCase,
    private val isUserLoggedInUseCase: IsFirstLaunchUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, List<OrderStatusBanner>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): List<OrderStatusBanner> {
        // Only fetch order status banners if the feature is enabled and the user is logged in
        if (!isFeatureEnabledUseCase(Unit) || !isUserLoggedInUseCase.execute(Unit)) {
            // Returning early means no remote request is made when either check fails.
            return emptyList()
        }
        return orderRemoteSource.getOrderStatuses()
    }
}
