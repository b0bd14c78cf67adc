/*
 * Lets the executor's processPurchases serve as a suspend callback, handing each
 * PurchaseListDetails straight through, like ProcessPurchasesDelegate.
 */
package app.purchaselist.details

import ru.caldefen.domain.model.braroTix.PurchaseListDetails

internal class ProcessPurchasesRef(private val receiver: PurchaseListDetailsExecutor) : suspend (PurchaseListDetails) -> Unit {
    override suspend fun invoke(p1: PurchaseListDetails) {
        receiver.processPurchases(p1)
    }
}
