/*
 * Loads from OrderRepository2 the arguments for the rate-order dialog, taking no input, as a
 * ResultUseCase built on the given dispatcher.
 */
package app.order

import app.api2.OrderRepository2
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs

class RateOrderDialogUseCase(
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, RateOrderDialogArgs>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): RateOrderDialogArgs {
        return orderRemoteSource.getRateOrderArgs()
    }
}
