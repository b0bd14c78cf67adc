/*
 * Delivers an OrderPickupStatus to the executor's handleInCartStatus through a suspend callback.
 */
package app.collect

import ru.caldefen.domain.model.order.OrderPickupStatus

private class InCartStatusRef(
    private val receiver: SpecificOrderExecutor,
) : suspend (OrderPickupStatus) -> Unit {
    /**
     * Suspends until the handler finishes, then returns Unit whatever it yielded, so callers get
     * nothing back.
     */
    override suspend fun invoke(status: OrderPickupStatus) {
        dispatchInCartStatus(status)
    }
    suspend fun dispatchInCartStatus(status: OrderPickupStatus): Any? = receiver.handleInCartStatus(status)
}
