/*
 * Sends an OrderPickupStatus to handleOnMyWayStatus on the executor from a suspend callback.
 */
package app.collect

import ru.caldefen.domain.model.order.OrderPickupStatus

private class OnMyWayStatusRef(
    private val receiver: SpecificOrderExecutor,
) : suspend (OrderPickupStatus) -> Unit {
    /**
     * Suspends until the handler completes; any value it returns is discarded and exceptions pass
     * through.
     */
    override suspend fun invoke(status: OrderPickupStatus) {
        dispatchOnMyWayStatus(status)
    }
    suspend fun dispatchOnMyWayStatus(status: OrderPickupStatus): Any? = receiver.handleOnMyWayStatus(status)
}
