/*
 * Passes an order id and payment token to the order repository's payOrder call as a ResultUseCase,
 * whose base class receives the supplied coroutine dispatcher.
 */
package app.order2

import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PayOrderUseCase(
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<PayOrderUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        orderRemoteSource.payOrder(parameters.orderId, parameters.paymentToken)
    }

    /**
     * Both values are forwarded to payOrder unchanged, with no checks made here.
     */
    data class Params(val orderId: String, val paymentToken: String)
}
