package app.collect

import app.order3.OrderData

// Suspend lambda created in handleData; captures the order data and receives a flag.
private class HandleDataSuspendLambda(
    private val executor: SpecificOrderExecutor,
    private val orderData: OrderData,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        invokeForFlag(enabled)
    }
    /**
     * orderData is fixed when this is built; only the flag changes between calls.
     */
    suspend fun invokeForFlag(enabled: Boolean) {
        executor.applyOrderData(orderData, enabled)
    }
}
