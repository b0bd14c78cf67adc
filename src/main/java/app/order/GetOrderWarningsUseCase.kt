/*
 * Fetches the warning attached to one order from the order repository, given an optional order id.
 */
package app.order

import app.api2.OrderRepository2
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.common.Warning
import kotlinx.coroutines.CoroutineDispatcher

class GetOrderWarningsUseCase(
        private val orderRemoteSource: OrderRepository2,
        coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetOrderWarningsUseCase.Params, Warning>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Warning {
        // A null id is sent as an empty string, so the repository always receives a non-null
        // argument.
        return orderRemoteSource.getOrderWarning(parameters.orderId ?: "")
    }

    data class Params(val orderId: String?)
}
