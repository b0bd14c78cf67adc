/*
 * Stores a chosen payment method and change amount on a locally held order edit by reading it,
 * copying it with the new values and submitting it back, with no remote call here.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.domain.base.ResultUseCase
import ru.caldefen.domain.model.common.PaymentCode
import kotlinx.coroutines.CoroutineDispatcher

class SetPaymentMethodUseCase(
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<SetPaymentMethodUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val orderId: String,
        val paymentCode: PaymentCode,
        val change: String
    )

    override suspend fun execute(parameters: Params) {
        val orderEdit = orderLocalSource.getOrder(parameters.orderId)
        /**
         * copy keeps all other fields, and the change is stored as given whatever the payment
         * code.
         */
        val updatedOrderEdit = orderEdit.copy(
            payment = parameters.paymentCode,
            properties = orderEdit.properties.copy(
                change = parameters.change
            )
        )
        orderLocalSource.submitOrderEdit(parameters.orderId, updatedOrderEdit)
    }
}
