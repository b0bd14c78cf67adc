/*
 * Reads the order id from a finished session's payment payload. It throws InvalidOrderIdException
 * instead of returning when none is present.
 */
package zalmelia.usecase

import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.exception.pay.InvalidOrderIdException
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import kotlinx.coroutines.CoroutineDispatcher

class GetCardPaymentOrderIdUseCase(
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetCardPaymentOrderIdUseCase.Params, Long>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Long {
        val cashPaymentArgs = parameters.sessionModel.payload
        // The safe call sends a null payload and a null orderId to the same throw.
        return if (cashPaymentArgs?.orderId == null) {
            throw InvalidOrderIdException()
        } else {
            cashPaymentArgs.orderId
        }
    }

    data class Params(val sessionModel: ZalmeLiaFinishSessionModel)
}
