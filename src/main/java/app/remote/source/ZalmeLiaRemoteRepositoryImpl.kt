/*
 * Implements ProductService by forwarding each call to ZalmeLiaApi and mapping the reply. Most
 * methods build a SydaDorOperateRequest and pass it to requestCartOperation, which calls
 * operateSydaDor and maps the reply with mapCartResponse. The remaining methods call the start,
 * clear and order endpoints directly. No state is kept between calls.
 */
package app.remote.source

import app.api.ZalmeLiaApi
import app.api2.ProductService
import app.dto.MarkCodeMapper
import app.mapper.ZalmeLiaMapper
import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaClearCartResponse
import app.model.common.ScanResultCode
import app.model.order.ZalmeLiaOrderResponseModel
import app.model.session.ZalmeLiaStartSessionModel
import ru.caldefen.data.remote.request.SydaDorOperateRequest
import ru.caldefen.data.remote.request.ZalmeLiaStartRequest
import ru.caldefen.data.remote.request.zalmelia.ZalmeLiaOrderRequest

class ZalmeLiaRemoteRepositoryImpl(
    private val zalmeLiaApiService: ZalmeLiaApi,
    private val mapper: ZalmeLiaMapper,
    private val dtoMapper: MarkCodeMapper,
) : ProductService {
    /**
     * Every operateSydaDor call goes through this method, so a change to cart-reply mapping
     * happens in one place.
     */
    private suspend fun requestCartOperation(request: SydaDorOperateRequest): SydaDorResponse {
        val dto = zalmeLiaApiService.operateSydaDor(request)
        return mapper.mapCartResponse(dto)
    }

    override suspend fun getProductByArticle(article: String): SydaDorResponse {
        // The quantity is always 0.0 here, whatever the caller wants.
        return requestCartOperation(SydaDorOperateRequest(article = article, quantity = 0.0))
    }

    override suspend fun getProductAvailability(cityId: Long, shopId: Long): ZalmeLiaStartSessionModel {
        return mapper.mapStartResponse(zalmeLiaApiService.startZalmeLia(ZalmeLiaStartRequest(cityId, shopId)))
    }

    override suspend fun getProducts(): SydaDorResponse {
        // The request is sent with all of its fields left at their defaults.
        return requestCartOperation(SydaDorOperateRequest())
    }

    override suspend fun getProductCategories(): ZalmeLiaClearCartResponse {
        // The clear reply is built here, not by the mapper. A null result counts as a failure. The
        // error code is converted by ScanResultCode.fromCode only when it is present.
        val dto = zalmeLiaApiService.clearSydaDor()
        return ZalmeLiaClearCartResponse(
            isSuccessful = dto.result ?: false,
            error = dto.error?.code?.let(ScanResultCode::fromCode),
            errorMessage = dto.error?.message
        )
    }

    override suspend fun getProductByBarcode(barcode: String, markCodes: List<String>?): SydaDorResponse {
        // The markCodes are sent unchanged and may be null, unlike checkProductStock, which passes
        // them through dtoMapper.
        return requestCartOperation(SydaDorOperateRequest(barcode = barcode, markCodes = markCodes))
    }

    override suspend fun getPaymentMethod(payment: String): ZalmeLiaOrderResponseModel {
        return mapper.mapOrderResponse(
            zalmeLiaApiService.orderZalmeLia(ZalmeLiaOrderRequest(payment))
        )
    }

    override suspend fun checkProductStock(
        article: String,
        quantity: Double,
        markCodes: List<String>
    ): SydaDorResponse {
        return requestCartOperation(
            SydaDorOperateRequest(
                article = article,
                quantity = quantity,
                markCodes = dtoMapper.mapMarkCodes(markCodes)
            )
        )
    }
}
