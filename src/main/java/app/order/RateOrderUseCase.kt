/*
 * Sends an order rating with an optional comment to OrderRepository2 and returns nothing, as a
 * ResultUseCase built on the given dispatcher.
 */
package app.order

import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class RateOrderUseCase(
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<RateOrderUseCase.RateOrderParams, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: RateOrderParams) {
        // A null comment is sent as an empty string, so rateOrder never receives null.
        orderRemoteSource.rateOrder(parameters.orderId, parameters.rate, parameters.comment.orEmpty())
    }

    data class RateOrderParams(
        val orderId: String,
        val rate: Int,
        val comment: String?
    )
}
