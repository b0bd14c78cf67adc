/*
 * Requests an SBP payment for an order through SbpApi.paySbp and maps the response body into an
 * SbpUrl with SbpPaymentMapper.
 */
package app.remote.source

import app.api.SbpApi
import app.api2.OrderRepository
import ru.caldefen.data.remote.request.sbp.SbpPayRequest
import ru.caldefen.domain.exception.pay.PayOrderException
import app.mapper.SbpPaymentMapper
import app.payment.SbpUrl
import app.remote.config.getRequiredBody

/**
 * SBP payment remote source.
 */
class SbpRemoteSourceImpl(
    private val sbpApiService: SbpApi,
    private val mapper: SbpPaymentMapper,
) : OrderRepository {

    override suspend fun getOrderStatus(orderId: Long): SbpUrl {
        // The Long order id is sent as its decimal string, so 42L becomes "42" in SbpPayRequest.
        val response = sbpApiService.paySbp(SbpPayRequest(orderId.toString()))
        // Error responses are turned into a PayOrderException
        val body = response.getRequiredBody { PayOrderException(it.message) }
        return mapper.mapPayment(body)
    }
}
