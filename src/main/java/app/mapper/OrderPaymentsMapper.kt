package app.mapper

import payment3.OrderPaymentModel
import payment3.OrderPaymentsModel
import ru.caldefen.data.remote.response.payments.OrderPaymentsDto
import ru.caldefen.data.remote.response.payments.PaymentsReferencesDto

class OrderPaymentsMapper {
    fun mapOrderPayments(orderPaymentsDto: OrderPaymentsDto): OrderPaymentsModel =
        OrderPaymentsModel(
            orderPaymentsDto.refs.toPayments().filter {
                orderPaymentsDto.payments.contains(it.name)
            }
        )

    private fun PaymentsReferencesDto.toPayments(): List<OrderPaymentModel> =
        payments.map { OrderPaymentModel(name = it.code, title = it.title) }
}
