/*
 * Cancels an order remotely first, passing null as the second argument, and then cancels it in the
 * local source.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAndCancelOrderUseCase(
    private val orderRemoteSource: OrderRepository2,
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<DeleteAndCancelOrderUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        with(parameters) {
            // If this remote call throws, the local cancel below never runs, so the order stays
            // uncancelled locally.
            orderRemoteSource.cancelOrder(orderId, null)
            orderLocalSource.cancelOrder(orderId)
        }
    }

    data class Params(val orderId: String)
}
