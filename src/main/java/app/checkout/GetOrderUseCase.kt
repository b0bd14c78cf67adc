/*
 * Fetches the payment data for an order by its id from the order repository, run as a result use
 * case on the given dispatcher.
 */
package app.checkout

import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import payment3.SberPayModel
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderUseCase(
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GetOrderUseCase.Params, SberPayModel>(coroutineDispatcher) {

    /**
     * The id is passed through unchecked, so an empty id still reaches the repository.
     */
    override suspend fun execute(parameters: Params) =
        orderRemoteSource.getOrderPayments(parameters.orderId)

    data class Params(
        val orderId: String
    )
}
