/*
 * Looks up an order by its id in the order repository and returns the nullable SbpUrl it gives
 * back, so null reaches the caller unchanged.
 */
package app.subscription3

import app.api2.OrderRepository
import app.domain.base.ResultUseCase
import app.payment.SbpUrl
import kotlinx.coroutines.CoroutineDispatcher

class SbpOrderStatusUseCase(
    private val sbpRemoteSource: OrderRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<SbpOrderStatusUseCase.Params, SbpUrl?>(coroutineDispatcher) {
    data class Params(val orderId: Long)

    override suspend fun execute(parameters: Params): SbpUrl? {
        return sbpRemoteSource.getOrderStatus(parameters.orderId)
    }
}
