package app.remote.source

import app.api.OrderApiService
import app.api2.OrderPaymentsService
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
): OrderPaymentsService {

    /**
     * Изменить оплату заказа
     * @param orderId id заказа
     * @param payment тип оплаты
     * @param change здача
     */
    override suspend fun changeOrderPayment(
        orderId: String?,
        payment: String?,
        change: String?
    ) {
        // Null payment and change become empty strings while orderId stays nullable, so the
        // request never carries null for those two fields.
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
    override suspend fun getOrderPayments(
        orderId: String?,
        payment: String?,
        change: String?
    ): OrderPaymentsModel {
        // Built the same way as in changeOrderPayment: null payment or change is sent as an empty
        // string.
        val request = OrderPaymentsRequest(
            orderId = orderId,
            payment = payment.orEmpty(),
            change = change.orEmpty()
        )
        // The body is unwrapped first and only then converted to OrderPaymentsModel.
        return mapper.map(orderApiService.getOrderPayments(request).getBody())
    }
}
