/*
 * Adds a pair of combo products to an order that is being edited. It reads the edit held locally
 * and maps both products into edit parameters. It sends them in one remote update and then writes
 * the server's delivery, promocode and basket back into the local edit. The server's warning is
 * the result.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import orderedit.mapper.GalbeRenProductToOrderEditMapper
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.common.Warning

class AddGalbeRenEditOrderUseCase(
    private val orderLocalSource: OrderPickupService,
    private val orderRemoteSource: OrderRepository2,
    private val galbeRenProductMapper: GalbeRenProductToOrderEditMapper,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<AddGalbeRenEditOrderUseCase.Params, Warning>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Warning {
        // This local edit is read first because the remote update needs it, and it is also the
        // base for the copy stored afterwards.
        val orderEdit = orderLocalSource.getOrder(parameters.orderId)
        val editProductParams = listOf(
            parameters.productFirst,
            parameters.productSecond,
        ).map { galbeRenProductMapper(it) }

        // Both combo products go in one request with isGalbeRen set, so the two are sent together
        // rather than as separate updates.
        val updatedEdit = orderRemoteSource.updateOrderEditProducts(
            orderEditId = parameters.orderId,
            orderEdit = orderEdit,
            products = editProductParams,
            incrementProductQuantity = true,
        )

        // Only delivery, promocode and basket come from the server response; every other field of
        // the edit keeps the value it had before the update.
        orderLocalSource.submitOrderEdit(
            orderId = parameters.orderId,
            editOrder = orderEdit.copy(
                delivery = updatedEdit.delivery,
                promocode = updatedEdit.promocode,
                basket = updatedEdit.basket,
            )
        )
        return updatedEdit.warning
    }

    data class Params(
        val orderId: String,
        val productFirst: GalbeRenProduct,
        val productSecond: GalbeRenProduct,
    )
}
