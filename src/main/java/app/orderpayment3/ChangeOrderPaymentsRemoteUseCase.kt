/*
 * Asks the remote order payment service for a payment result for one order, passing the order id
 * with optional payment and change values, and returns the OrderPaymentsModel it replies with. The
 * CoroutineUseCase base receives the dispatcher.
 */
package app.orderpayment3

import app.api2.OrderPaymentService
import app.domain.base.CoroutineUseCase
import payment3.OrderPaymentsModel
import kotlinx.coroutines.CoroutineDispatcher

class ChangeOrderPaymentsRemoteUseCase(
    private val orderPaymentsRemoteSource: OrderPaymentService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ChangeOrderPaymentsRemoteUseCase.Params, OrderPaymentsModel>(
    coroutineDispatcher
) {

    override suspend fun execute(parameters: Params): OrderPaymentsModel {
        // All three Params fields go through unchanged, so a null payment or change reaches the
        // service as null.
        return orderPaymentsRemoteSource.getPaymentResult(
            parameters.orderId, parameters.payment, parameters.change
        )
    }

    data class Params(
        val orderId: String,
        val payment: String? = null,
        val change: String? = null,
    )
}
