/*
 * Backs the purchases repository with the purchases API. A page of purchases is requested, its
 * body is read as a PurchasesDto, and it is mapped together with the same page value. The response
 * of a retry call is turned into a Warning. The error mapper and the cart warning selector are
 * used only on the warning path.
 */
package app.remote.source

import app.api.PurchasesApi
import app.api2.PurchasesRepository
import app.mapper.OrderMapper
import app.remote.config.ErrorResponseMapper
import app.remote.config.extractWarning
import app.remote.config.getRequiredBody
import app.warning.CartWarningSelector
import ru.caldefen.data.remote.request.SyvoTraRequest
import ru.caldefen.data.remote.request.RepeatPurchaseRequest
import ru.caldefen.data.remote.response.order.PurchasesDto
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.order.Purchases

internal class SyvoTraRemoteSourceImpl(
    private val syvoTraApiService: PurchasesApi,
    private val orderResponseMapper: OrderMapper,
    private val responseErrorFactory: ErrorResponseMapper,
    private val cartWarningSelector: CartWarningSelector
) : PurchasesRepository {

    /**
     * A null page is passed unchanged to both the request and the mapper.
     */
    override suspend fun getPurchases(page: Int?): Purchases {
        val apiResponse = syvoTraApiService.getPurchases(
            SyvoTraRequest(page = page)
        )
        val data: PurchasesDto = apiResponse.getRequiredBody()

        return orderResponseMapper.toPurchases(data, page)
    }

    override suspend fun getWarning(id: String): Warning {
        val apiResponse = syvoTraApiService.retryPurchase(
            RepeatPurchaseRequest(id = id)
        )
        return apiResponse.extractWarning(responseErrorFactory, cartWarningSelector::select)
    }

}
