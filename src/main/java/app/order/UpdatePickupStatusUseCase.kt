/*
 * Sets an order's pickup status remotely and then locally, returning the status the local source
 * reports. If the remote call throws, the local update is skipped.
 */
package app.order

import app.api2.OrderPickupService
import app.api2.OrderRepository2
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.order.OrderPickupStatus

class UpdatePickupStatusUseCase(
    private val orderLocalSource: OrderPickupService,
    private val orderRemoteSource: OrderRepository2,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdatePickupStatusUseCase.Params, OrderPickupStatus>(coroutineDispatcher) {

    /**
     * location may be null and is sent only to the remote source.
     */
    data class Params(val orderId: String, val status: OrderPickupStatus, val location: LocationData?)

    override suspend fun execute(parameters: Params): OrderPickupStatus {
        orderRemoteSource.updatePickupStatus(parameters.orderId, parameters.status, parameters.location)
        /**
         * The returned value comes from the local source, not from the status passed in.
         */
        return orderLocalSource.updatePickupStatus(parameters.orderId, parameters.status)
    }
}
