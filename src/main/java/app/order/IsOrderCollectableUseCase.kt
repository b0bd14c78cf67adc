/*
 * Decides from an order and its tab whether it can be collected now. The result is true only for a
 * CURRENT-tab order with a non-empty delivery phone that is either fast delivery in COLLECT or
 * pickup in READY.
 */
package app.order

import app.domain.base.ResultUseCase
import app.order3.OrderTab
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderStatus

class IsOrderCollectableUseCase(
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<IsOrderCollectableUseCase.Params, Boolean>(coroutineDispatcher) {

    private fun isFastDeliveryCollectable(order: Order) =
        order.delivery.code == DeliveryCode.FAST_DELIVERY && order.ordersStatus == OrderStatus.COLLECT

    private fun isReadyForPickup(order: Order) =
        order.delivery.code == DeliveryCode.PICKUP && order.ordersStatus == OrderStatus.READY


    override suspend fun execute(parameters: Params): Boolean {
        with(parameters) {
            // An empty delivery phone makes the result false even when the status checks pass.
            val isCaptionNotEmpty = order.delivery.phone.isNotEmpty()
            // For example, a PICKUP order in READY on a non-CURRENT tab gives false, and so does a
            // FAST_DELIVERY order in READY on the CURRENT tab.
            val isReady = orderServerStatus == OrderTab.CURRENT
                    && (isFastDeliveryCollectable(order) || isReadyForPickup(order))
            return isCaptionNotEmpty && isReady
        }

    }

    data class Params(
        val order: Order,
        val orderServerStatus: OrderTab
    )
}
