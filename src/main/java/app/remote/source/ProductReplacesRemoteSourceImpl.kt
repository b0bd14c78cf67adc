package app.remote.source

import app.api.OrderApiService
import app.api2.ProductReplaceService
import app.remote.config.extractWarning
import ru.caldefen.data.remote.request.ConfirmProductReplacesRequest
import ru.caldefen.domain.model.common.Warning

/**
 * Remote source implementation for product replacements.
 */
class ProductReplacesRemoteSourceImpl(
    private val orderApiService: OrderApiService
) : ProductReplaceService {

    override suspend fun confirmProductReplaces(request: ConfirmProductReplacesRequest): Warning? {
        val response = orderApiService.confirmOrderReplaces(request)
        // The raw response is not returned; extractWarning turns it into the Warning that
        // callers receive.
        return response.extractWarning()
    }
}
