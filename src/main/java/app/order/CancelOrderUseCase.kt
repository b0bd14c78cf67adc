/*
 * Cancels an order remotely and then locally. A remote failure propagates to the caller and stops
 * the local step, while any Throwable from the local cancel is passed to the logger's onCancel and
 * swallowed, so the use case still completes.
 */
package app.order

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.CoroutineUseCase
import app.sync.AuthCallback
import kotlinx.coroutines.CoroutineDispatcher

class CancelOrderUseCase(
    private val orderLocalSource: OrderPickupService,
    private val orderRemoteSource: OrderRepository2,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CancelOrderUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(val orderId: String?, val reason: String?)

    override suspend fun execute(parameters: Params) {
        /**
         * A null orderId is not rejected; it becomes an empty string for both calls.
         */
        val orderId = parameters.orderId.orEmpty()
        orderRemoteSource.cancelOrder(orderId, parameters.reason)
        try {
            orderLocalSource.cancelOrder(orderId)
        } catch (e: Throwable) {
            logger.onCancel(e)
        }
    }
}
