/*
 * Takes a ShopQrPayload and returns the ZalmeLiaStartSessionModel that the remote service's
 * getProductAvailability produces for the payload's cityId and shopId.
 */
package zalmelia.usecase

import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.api2.ProductService
import ru.caldefen.domain.model.zalmelia.ShopQrPayload
import app.model.session.ZalmeLiaStartSessionModel

class ProcessShopQrPayloadUseCase(
    private val remoteRepository: ProductService,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<ProcessShopQrPayloadUseCase.Params, ZalmeLiaStartSessionModel>(coroutineDispatcher) {

    /**
     * Exceptions from the service are not caught here and reach the ResultUseCase base class.
     */
    override suspend fun execute(parameters: Params): ZalmeLiaStartSessionModel =
        remoteRepository.getProductAvailability(parameters.payload.cityId, parameters.payload.shopId)

    data class Params(
        val payload: ShopQrPayload
    )
}
