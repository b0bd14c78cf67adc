/*
 * Suspend function object forwarding each Throwable to the executor's processPurchasesError, not
 * processError.
 */
package app.purchaselist.details

internal class ProcessPurchasesErrorRef(private val receiver: PurchaseListDetailsExecutor) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        receiver.processPurchasesError(p1)
    }

}
