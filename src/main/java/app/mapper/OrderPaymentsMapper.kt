/*
 * Builds the payment options for an order by mapping each reference payment to a code-and-title
 * model, then filtering by the order's allowed payment codes.
 */
package app.mapper

import payment3.OrderPaymentModel
import payment3.OrderPaymentsModel
import ru.caldefen.data.remote.response.payments.OrderPaymentsDto
import ru.caldefen.data.remote.response.payments.PaymentsReferencesDto

class OrderPaymentsMapper {
    fun mapOrderPayments(orderPaymentsDto: OrderPaymentsDto): OrderPaymentsModel =
        OrderPaymentsModel(
            orderPaymentsDto.refs.toPayments().filter {
                // The result keeps the order of refs, not payments, and a code listed in payments
                // but absent from refs is dropped.
                orderPaymentsDto.payments.contains(it.code)
            }
        )

    private fun PaymentsReferencesDto.toPayments(): List<OrderPaymentModel> =
        payments.map { OrderPaymentModel(code = it.code, title = it.title) }
}
