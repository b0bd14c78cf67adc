package zalmelia.usecase

import app.api2.ProductService
import app.domain.base.CoroutineUseCase
import app.model.order.ZalmeLiaOrderResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.common.PaymentCode

/**
 * Orders the scan-and-go cart, to be paid the given way; the answer carries the order or why it
 * was not placed.
 */
class FetchPaymentUseCase(
    private val remoteRepository: ProductService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<FetchPaymentUseCase.Params, ZalmeLiaOrderResponseModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): ZalmeLiaOrderResponseModel =
        remoteRepository.getPaymentMethod(parameters.paymentCode.serverValue)

    data class Params(val paymentCode: PaymentCode = PaymentCode.ONLINE)
}
