package app.remote.source

import app.api.OrderApiService
import app.api2.OrderPaymentService
import ru.caldefen.data.remote.request.payment.OrderPaymentsRequest
import app.mapper.OrderPaymentsMapper
import payment3.OrderPaymentsModel
import app.remote.config.getBody
import app.remote.config.requireSuccess

/**
 * Источник данных для получения данных из внешней системы
 * @property orderApiService [OrderApiService]
 * @property mapper [OrderPaymentsMapper]
 */
internal class OrderPaymentsRemoteSourceImpl(
    private val orderApiService: OrderApiService,
    private val mapper: OrderPaymentsMapper
): OrderPaymentService {

    /**
     * Изменить оплату заказа
     * @param orderId id заказа
     * @param payment тип оплаты
     * @param change здача
     */
    override suspend fun payOrder(
        orderId: String,
        payment: String?,
        change: String?
    ) {
        val request = OrderPaymentsRequest(
            orderId = orderId,
            payment = payment.orEmpty(),
            change = change.orEmpty()
        )
        // The call returns nothing, so requireSuccess is the only check that the change was
        // accepted; its failure reaches the caller.
        orderApiService.changeOrderPayment(request).requireSuccess()
    }

    /**
     * Получить оплаты заказа
     * @param orderId id заказа
     * @param payment тип оплаты
     * @param change здача
     * @return Оплаты заказа
     */
    override suspend fun getPaymentResult(
        orderId: String,
        payment: String?,
        change: String?
    ): OrderPaymentsModel {
        // Built the same way as in payOrder.
        val request = OrderPaymentsRequest(
            orderId = orderId,
            payment = payment.orEmpty(),
            change = change.orEmpty()
        )
        // The body is unwrapped first and only then converted to OrderPaymentsModel.
        return mapper.mapOrderPayments(orderApiService.getOrderPayments(request).getBody())
    }
}
