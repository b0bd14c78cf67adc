/*
 * Wraps an executor as a suspend function value that forwards each Throwable it receives to
 * processError.
 */
package shipmentmethod

private class ProcessErrorRefA(
    private val executor: ShipmentMethodExecutor
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) = callProcessError(p1)
    private suspend fun callProcessError(e: Throwable): Unit = executor.processError(e)
}
