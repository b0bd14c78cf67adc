/*
 * Submits payment and change details for an order to the remote service through payOrder and
 * returns nothing, so callers only learn whether the call succeeded or failed.
 */
package app.orderpayment3

import app.api2.OrderPaymentService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ChangeOrderPaymentsUseCase(
    private val orderPaymentsRemoteSource: OrderPaymentService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<ChangeOrderPaymentsUseCase.Params, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params) {
        orderPaymentsRemoteSource.payOrder(parameters.orderId, parameters.payment, parameters.change)
    }

    /**
     * Unlike the other use case's Params, payment and change have no defaults, so callers must
     * pass them, even as null.
     */
    data class Params(
        val orderId: String,
        val payment: String?,
        val change: String?,
    )
}
