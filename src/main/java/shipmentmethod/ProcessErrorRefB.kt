/*
 * Adapts an executor into a suspending error callback, passing every received Throwable to its
 * processError.
 */
package shipmentmethod

private class ProcessErrorRefB(
    private val executor: ShipmentMethodExecutor
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) = callProcessError(p1)
    private suspend fun callProcessError(e: Throwable): Unit = executor.processError(e)
}
