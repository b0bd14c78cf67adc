/*
 * Looks up the order references for a single order id by delegating directly to the order
 * repository, handing the given dispatcher to the ResultUseCase base.
 */
package app.order

import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import app.order3.OrderReferences
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderDetailsUseCase(
        private val orderRemoteSource: OrderRepository2,
        coroutineDispatcher: CoroutineDispatcher

) : ResultUseCase<GetOrderDetailsUseCase.Params, OrderReferences>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): OrderReferences {
        return orderRemoteSource.getOrderDetails(parameters.orderId)
    }

    /**
     * The order id is passed unchanged to getOrderDetails.
     */
    data class Params(val orderId: String)
}
