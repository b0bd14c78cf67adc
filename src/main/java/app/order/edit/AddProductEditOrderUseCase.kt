/*
 * Adds a product to an order that is being edited. It reads the order from the local source and
 * sends it to the remote source with the product id, measure and quantity. It then stores back a
 * copy of the order whose basket, sum and promocode come from the response, and returns the
 * response's warning to the caller.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.common.Warning

class AddProductEditOrderUseCase constructor(
    private val orderLocalSource: OrderPickupService,
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<AddProductEditOrderUseCase.Params, Warning>(coroutineDispatcher) {

    data class Params(val orderId: String,
                      val productId: String,
                      val quantity: Double,
                      val measure: String)

    override suspend fun execute(parameters: Params): Warning {
        val order = orderLocalSource.getOrder(parameters.orderId)
        val response = orderRemoteSource.addProductToOrderEdit(orderEdit = order,
                                                               orderEditId = parameters.orderId,
                                                               productId = parameters.productId,
                                                               measure = parameters.measure,
                                                               quantity = parameters.quantity)
        /**
         * Only basket, sum and promocode are taken from the response; every other field of the
         * locally read order is kept as it was.
         */
        orderLocalSource.submitOrderEdit(parameters.orderId, order.copy(basket = response.basket, sum = response.sum, promocode = response.promocode))

        return response.warning
    }
}
