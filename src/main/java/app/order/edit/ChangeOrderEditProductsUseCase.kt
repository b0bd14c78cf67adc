/*
 * Sets a new quantity and measure on one product of an order being edited. The remote source then
 * recalculates the order with the CONTINUE action, and the local copy takes over the result's
 * basket, sum and promocode. The result's warning is returned.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import app.domain.model.OrderEditAction
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.common.Warning

class ChangeOrderEditProductsUseCase constructor(
    private val orderLocalSource: OrderPickupService,
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<ChangeOrderEditProductsUseCase.Params, Warning>(coroutineDispatcher) {

    data class Params(val orderId: String,
                      val productId: String,
                      val quantity: Double,
                      val measure: String)

    override suspend fun execute(parameters: Params): Warning {
        val order = orderLocalSource.getOrder(parameters.orderId)
        /**
         * Every basket item whose id equals productId is replaced. If none matches, the basket is
         * sent unchanged.
         */
        val basket = order.basket.map { product ->
            if (product.id == parameters.productId) {
                product.copy(quantity = parameters.quantity, measure = parameters.measure)
            } else {
                product
            }
        }
        val editedOrder = order.copy(basket = basket)
        val editedOrder2 = orderRemoteSource.getEditOrder(
            parameters.orderId,
            editedOrder,
            action = OrderEditAction.CONTINUE
        )
        /**
         * Starts from the locally read order rather than editedOrder2, so only these three
         * recalculated fields are taken from the remote result.
         */
        orderLocalSource.submitOrderEdit(parameters.orderId,
                                         order.copy(sum = editedOrder2.sum, promocode = editedOrder2.promocode, basket = editedOrder2.basket))

        return editedOrder2.warning
    }
}
