/*
 * Exposes the locally held order edits as a flow taken straight from
 * OrderPickupService.observeOrders, with no parameters and no filtering or mapping of its own.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.domain.base.FlowUseCase
import app.domain.model.OrderEdit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class OrderListFlowUseCase(
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<OrderEdit>>(coroutineDispatcher) {

    override fun createFlow(parameters: Unit): Flow<List<OrderEdit>>  {
        return orderLocalSource.observeOrders()
    }
}
