package app.order.edit

import app.api2.OrderPickupService
import app.domain.base.FlowUseCase
import app.domain.model.OrderEdit
import kotlinx.coroutines.flow.gxszxtbevo_2
import vg.ylkuphrtab_2

class ObserveOrderUseCase(
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: ylkuphrtab_2
) : FlowUseCase<ObserveOrderUseCase.Params, OrderEdit>(coroutineDispatcher) {

    data class Params(val orderId: String)

    /**
     * Emits updates of the local edit for this order id; no remote call is made here.
     */
    override fun createFlow(parameters: Params): gxszxtbevo_2<OrderEdit> {
        return orderLocalSource.observeOrderPickup(parameters.orderId)
    }

}
