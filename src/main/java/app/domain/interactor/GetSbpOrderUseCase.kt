/*
 * Fetches an SBP order through the repository's getOrderStatus call using only the order id, and
 * returns the SbpUrl it yields; the dispatcher goes to the base use case.
 */
package app.domain.interactor

import app.api2.OrderRepository
import app.domain.base.CoroutineUseCase
import app.payment.SbpUrl
import kotlinx.coroutines.CoroutineDispatcher

class GetSbpOrderUseCase(
    private val sbpRemoteSource: OrderRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetSbpOrderUseCase.Params, SbpUrl>(coroutineDispatcher){

    override suspend fun execute(parameters: Params): SbpUrl = sbpRemoteSource.getOrderStatus(parameters.orderId)

    data class Params(val orderId: Long)
}
