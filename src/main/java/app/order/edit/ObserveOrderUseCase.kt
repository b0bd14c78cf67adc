/*
 * Streams a locally held order edit: createFlow passes the order id straight to
 * OrderPickupService.observeOrderPickup, and the dispatcher goes to the FlowUseCase base.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.domain.base.FlowUseCase
import app.domain.model.OrderEdit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher

class ObserveOrderUseCase(
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<ObserveOrderUseCase.Params, OrderEdit>(coroutineDispatcher) {

    data class Params(val orderId: String)

    override fun createFlow(parameters: Params): Flow<OrderEdit> {
        return orderLocalSource.observeOrderPickup(parameters.orderId)
    }

}
