/*
 * Suspend function object forwarding each Throwable to the executor's processError.
 */
package app.purchaselist.details

internal class ProcessErrorRef(private val receiver: PurchaseListDetailsExecutor) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        receiver.processError(p1)
    }
}
