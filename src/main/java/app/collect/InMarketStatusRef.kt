/*
 * Sends an OrderPickupStatus to the executor's handleInMarketStatus as a suspend callback.
 */
package app.collect

import ru.caldefen.domain.model.order.OrderPickupStatus

private class InMarketStatusRef(
    private val receiver: SpecificOrderExecutor,
) : suspend (OrderPickupStatus) -> Unit {
    /**
     * Awaits the handler, then drops its value to match the Unit return of the function type.
     */
    override suspend fun invoke(status: OrderPickupStatus) {
        dispatchInMarketStatus(status)
    }
    suspend fun dispatchInMarketStatus(status: OrderPickupStatus): Any? = receiver.handleInMarketStatus(status)
}
