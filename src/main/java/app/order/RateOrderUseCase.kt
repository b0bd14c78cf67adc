package app.order

import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class RateOrderUseCase(
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<RateOrderUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * Passes orderId, rate and the optional comment through unchanged; no range check on rate
     * happens here.
     */
    override suspend fun execute(parameters: Params) {
        orderRemoteSource.rateOrder(parameters.orderId, parameters.rate, parameters.comment)
    }

    data class Params(
        val orderId: String,
        val rate: Int,
        val comment: String?
    )
}
