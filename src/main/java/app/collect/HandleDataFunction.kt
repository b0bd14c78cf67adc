package app.collect

import app.order3.OrderData

// Callable wrapper around the executor's handleData.
internal class HandleDataFunction(private val receiver: SpecificOrderExecutor) {
    /**
     * Awaits the executor's handleData and adds no handling of its own.
     */
    suspend operator fun invoke(orderData: OrderData) {
        receiver.handleData(orderData)
    }
}
