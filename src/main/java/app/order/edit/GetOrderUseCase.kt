/*
 * Fetches one order by id from the order service and returns it unchanged as an OrderEdit, passing
 * the given dispatcher to the base use case.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.domain.base.CoroutineUseCase
import app.domain.model.OrderEdit
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderUseCase(
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetOrderUseCase.Params, OrderEdit>(dispatcher = coroutineDispatcher) {

    data class Params(val orderId: String)

    override suspend fun execute(parameters: Params): OrderEdit = orderLocalSource.getOrder(parameters.orderId)
}
