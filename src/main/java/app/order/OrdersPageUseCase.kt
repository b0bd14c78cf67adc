/*
 * Fetches one page of orders for a given tab from OrderRepository2, returning its
 * OrderSearchResult through a ResultUseCase built on the given dispatcher.
 */
package app.order

import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import app.order3.OrderSearchResult
import app.order3.OrderTab
import kotlinx.coroutines.CoroutineDispatcher

class OrdersPageUseCase(
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<OrdersPageUseCase.Params, OrderSearchResult>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): OrderSearchResult {
        return orderRemoteSource.getOrdersByStatus(
            parameters.ordersStatus,
            parameters.page
        )
    }

    /**
     * Both fields go unchanged to getOrdersByStatus, status first, page second.
     */
    data class Params(
        val ordersStatus: OrderTab,
        val page: Int
    )
}
